/*
 * Exposes a TransactionQuery.Impl as a TransactionQuery via
 * TransactionBindingsModule.bindTransactionUseCase, throwing NullPointerException when the binding
 * returns null.
 */
package com.telmerio.vls.app.payments.transaction;

import dagger.internal.Preconditions;

import queries.TransactionQuery;

public abstract class TransactionSorterProvider implements dagger.internal.Factory {
    public static TransactionQuery provideSorter(
            TransactionQuery.Impl userTransactionUseCase) {
        return Preconditions.checkNotNullFromProvides(TransactionBindingsModule.INSTANCE.bindTransactionUseCase(userTransactionUseCase));
    }
}
