package com.telmerio.vls.app.payments.transaction;

import queries.SubscriptionQuery;

public final class TransactionFilterProvider implements bn.c_2 {
    /**
     * Binds SubscriptionQuery.Impl as the SubscriptionQuery interface through
     * TransactionBindingsModule.
     */
    public static SubscriptionQuery provideFilter(
            SubscriptionQuery.Impl userSubscriptionUseCase) {
        return bn.b_2.d(TransactionBindingsModule.INSTANCE.bindSubscriptionUseCase(userSubscriptionUseCase));
    }
}
