package com.telmerio.vls.app.payments.transaction;

import bn.b_2;

import queries.DocumentQuery;

public final class TransactionAdapterProvider implements bn.c_2 {
    /**
     * Binds DocumentQuery.Impl as DocumentQuery through bindTransactionProofUseCase on
     * TransactionBindingsModule.
     */
    public static DocumentQuery provideAdapter(
            DocumentQuery.Impl userTransactionProofUseCase) {
        return b_2.d(TransactionBindingsModule.INSTANCE.bindTransactionProofUseCase(userTransactionProofUseCase));
    }
}
