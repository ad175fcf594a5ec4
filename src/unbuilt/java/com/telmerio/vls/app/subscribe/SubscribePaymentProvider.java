package com.telmerio.vls.app.subscribe;

import bn.c_2;

import offers.ItemListCache;
import app.offer.supplement.OfferSupplementsUseCase;

public final class SubscribePaymentProvider implements c_2 {
  /**
   * Builds OfferSupplementsUseCase from the ItemListCache through the SubscribeModule singleton.
   */
  public static OfferSupplementsUseCase providePayment(ItemListCache store) {
    return bn.b_2.d(SubscribeModule.INSTANCE.provideSubscriptionRepository(store));
  }
}
