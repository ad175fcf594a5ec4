package com.telmerio.vls.app.subscribe;

import bn.c_2;

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction;

public final class SubscribeActionProvider implements c_2 {
  /**
   * Obtains the SubscribeAction for the activity through SubscribeFlowHelper.
   */
  public static SubscribeAction provideAction(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return bn.b_2.d(flowHelper.getSubscribeAction(context));
  }
}
