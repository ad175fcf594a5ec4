/*
 * Reads the Offer for this screen through SubscribeFlowHelper.getIntentOffer from the given
 * activity; a null offer throws instead of reaching injection.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer;

public abstract class SubscribeOfferProvider implements Factory {
  public static Offer provideOffer(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(flowHelper.getIntentOffer(context));
  }
}
