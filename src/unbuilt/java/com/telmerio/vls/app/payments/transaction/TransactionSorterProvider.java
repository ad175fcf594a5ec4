package com.telmerio.vls.app.payments.transaction;

import bn.b_2;

import queries.TransactionQuery;

public final class TransactionSorterProvider implements bn.c_2 {
    /**
     * Binds TransactionQuery.Impl as the TransactionQuery interface through the single
     * TransactionBindingsModule instance.
     */
    public static TransactionQuery provideSorter(
            TransactionQuery.Impl userTransactionUseCase) {
        return b_2.d(TransactionBindingsModule.INSTANCE.bindTransactionUseCase(userTransactionUseCase));
    }
}
