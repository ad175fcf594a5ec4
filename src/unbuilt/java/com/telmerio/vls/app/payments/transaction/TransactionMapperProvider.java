package com.telmerio.vls.app.payments.transaction;

import bn.b_2;

import queries.OfferQuery;

public final class TransactionMapperProvider implements bn.c_2 {
    /**
     * Binds OfferQuery.Impl as the OfferQuery interface through TransactionBindingsModule.
     */
    public static OfferQuery provideMapper(OfferQuery.Impl userOfferUseCase) {
        return b_2.d(TransactionBindingsModule.INSTANCE.bindOfferUseCase(userOfferUseCase));
    }
}
