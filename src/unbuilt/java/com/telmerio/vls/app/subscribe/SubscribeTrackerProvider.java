package com.telmerio.vls.app.subscribe;

import bn.c_2;

import app.offers2.OfferSelection;

public final class SubscribeTrackerProvider implements c_2 {
  /**
   * Takes no inputs; OfferSelection comes from SubscribeModule.provideUserChoices alone.
   */
  public static OfferSelection provideTracker() {
    return bn.b_2.d(SubscribeModule.INSTANCE.provideUserChoices());
  }
}
