/*
 * Exposes a SubscriptionQuery.Impl as a SubscriptionQuery via
 * TransactionBindingsModule.bindSubscriptionUseCase, rejecting a null result with a
 * NullPointerException.
 */
package com.telmerio.vls.app.payments.transaction;

import queries.SubscriptionQuery;

public abstract class TransactionFilterProvider implements dagger.internal.Factory {
    public static SubscriptionQuery provideFilter(
            SubscriptionQuery.Impl userSubscriptionUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TransactionBindingsModule.INSTANCE.bindSubscriptionUseCase(userSubscriptionUseCase));
    }
}
