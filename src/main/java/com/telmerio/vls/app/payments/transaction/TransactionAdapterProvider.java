/*
 * Static provision method that exposes a DocumentQuery.Impl as a DocumentQuery through
 * TransactionBindingsModule, throwing NullPointerException if the binding returns null.
 */
package com.telmerio.vls.app.payments.transaction;

import dagger.internal.Preconditions;

import queries.DocumentQuery;

public abstract class TransactionAdapterProvider implements dagger.internal.Factory {
    public static DocumentQuery provideAdapter(
            DocumentQuery.Impl userTransactionProofUseCase) {
        return Preconditions.checkNotNullFromProvides(TransactionBindingsModule.INSTANCE.bindTransactionProofUseCase(userTransactionProofUseCase));
    }
}
