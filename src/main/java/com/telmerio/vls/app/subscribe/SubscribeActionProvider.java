/*
 * Asks SubscribeFlowHelper for the SubscribeAction tied to the given subscribe activity, and
 * throws rather than inject a null action.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction;

public abstract class SubscribeActionProvider implements Factory {
  public static SubscribeAction provideAction(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(flowHelper.getSubscribeAction(context));
  }
}
