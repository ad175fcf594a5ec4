/*
 * Creates the SubscriptionOfferUseCase from a LoadPackageUseCase using the shared SubscribeModule
 * instance, and throws when the module produces null instead of a use case.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import subscribe.flow.LoadPackageUseCase;
import app.subscribe2.SubscriptionOfferUseCase;

public abstract class SubscribeReceiptProvider implements Factory {
  public static SubscriptionOfferUseCase provideReceipt(
      LoadPackageUseCase registrationGateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeModule.INSTANCE.provideLoadPackage(registrationGateway));
  }
}
