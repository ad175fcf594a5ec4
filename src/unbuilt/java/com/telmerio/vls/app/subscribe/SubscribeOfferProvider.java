package com.telmerio.vls.app.subscribe;

import bn.c_2;

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer;

public final class SubscribeOfferProvider implements c_2 {
  /**
   * Obtains the Offer for the activity through SubscribeFlowHelper.getIntentOffer.
   */
  public static Offer provideOffer(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return bn.b_2.d(flowHelper.getIntentOffer(context));
  }
}
