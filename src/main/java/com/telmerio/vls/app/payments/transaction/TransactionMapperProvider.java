/*
 * Exposes an OfferQuery.Impl as an OfferQuery via TransactionBindingsModule.bindOfferUseCase,
 * throwing NullPointerException on a null result.
 */
package com.telmerio.vls.app.payments.transaction;

import dagger.internal.Preconditions;

import queries.OfferQuery;

public abstract class TransactionMapperProvider implements dagger.internal.Factory {
    public static OfferQuery provideMapper(OfferQuery.Impl userOfferUseCase) {
        return Preconditions.checkNotNullFromProvides(TransactionBindingsModule.INSTANCE.bindOfferUseCase(userOfferUseCase));
    }
}
