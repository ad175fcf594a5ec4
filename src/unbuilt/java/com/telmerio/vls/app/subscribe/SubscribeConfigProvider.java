package com.telmerio.vls.app.subscribe;

import bn.c_2;

import app.subscribe2.SubscribeUseCase;
import app.subscribe2.SubscriptionOfferUseCase;

public final class SubscribeConfigProvider implements c_2 {
  /**
   * Combines the data and package use cases into one SubscribeUseCases through the flow helper.
   */
  public static SubscribeUseCases provideConfig(SubscribeFlowHelper flowHelper,
      SubscribeUseCase loadData, SubscriptionOfferUseCase loadPackage) {
    return bn.b_2.d(flowHelper.createUseCases(loadData, loadPackage));
  }
}
