package com.telmerio.vls.app.subscribe;

import bn.c_2;

import subscribe.flow.LoadPackageUseCase;
import app.subscribe2.SubscriptionOfferUseCase;

public final class SubscribeReceiptProvider implements c_2 {
  /**
   * Builds SubscriptionOfferUseCase from the LoadPackageUseCase through the SubscribeModule
   * singleton.
   */
  public static SubscriptionOfferUseCase provideReceipt(
      LoadPackageUseCase registrationGateway) {
    return bn.b_2.d(SubscribeModule.INSTANCE.provideLoadPackage(registrationGateway));
  }
}
