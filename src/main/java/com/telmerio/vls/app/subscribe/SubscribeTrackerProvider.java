/*
 * Takes no inputs: SubscribeModule's singleton creates the OfferSelection, and a null result
 * throws.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import app.offers2.OfferSelection;

public abstract class SubscribeTrackerProvider implements Factory {
  public static OfferSelection provideTracker() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeModule.INSTANCE.provideUserChoices());
  }
}
