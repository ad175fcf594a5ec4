package com.telmerio.vls.app.subscribe;

import bn.c_2;

import subscribe.flow.SubscriptionUseCase;
import app.subscribe2.SubscribeUseCase;

public final class SubscribeRequestProvider implements c_2 {
  /**
   * Builds SubscribeUseCase from the SubscriptionUseCase through the SubscribeModule singleton.
   */
  public static SubscribeUseCase provideRequest(SubscriptionUseCase registrationGateway) {
    return bn.b_2.d(SubscribeModule.INSTANCE.provideLoadData(registrationGateway));
  }
}
