/*
 * Turns a SubscribePresenterImpl into the SubscribePresenter through SubscribeFlowHelper, and
 * rejects a null result.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

public abstract class SubscribeDetailsProvider implements Factory {
  public static SubscribePresenter provideDetails(SubscribeFlowHelper flowHelper,
      SubscribePresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(flowHelper.asPresenter(presenter));
  }
}
