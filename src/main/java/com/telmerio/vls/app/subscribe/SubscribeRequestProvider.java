/*
 * Builds the SubscribeUseCase from a SubscriptionUseCase with the SubscribeModule singleton, and
 * throws if the module yields null.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import subscribe.flow.SubscriptionUseCase;
import app.subscribe2.SubscribeUseCase;

public abstract class SubscribeRequestProvider implements Factory {
  public static SubscribeUseCase provideRequest(SubscriptionUseCase registrationGateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeModule.INSTANCE.provideLoadData(registrationGateway));
  }
}
