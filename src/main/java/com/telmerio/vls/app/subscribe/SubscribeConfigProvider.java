/*
 * Has SubscribeFlowHelper combine the SubscribeUseCase and SubscriptionOfferUseCase into
 * SubscribeUseCases, and throws if the helper returns null instead of an instance.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import app.subscribe2.SubscribeUseCase;
import app.subscribe2.SubscriptionOfferUseCase;

public abstract class SubscribeConfigProvider implements Factory {
  public static SubscribeUseCases provideConfig(SubscribeFlowHelper flowHelper,
      SubscribeUseCase loadData, SubscriptionOfferUseCase loadPackage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(flowHelper.createUseCases(loadData, loadPackage));
  }
}
