/*
 * Builds the OfferSupplementsUseCase from an ItemListCache through the SubscribeModule singleton,
 * so no module instance is passed in; a null result throws.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import offers.ItemListCache;
import app.offer.supplement.OfferSupplementsUseCase;

public abstract class SubscribePaymentProvider implements Factory {
  public static OfferSupplementsUseCase providePayment(ItemListCache store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeModule.INSTANCE.provideSubscriptionRepository(store));
  }
}
