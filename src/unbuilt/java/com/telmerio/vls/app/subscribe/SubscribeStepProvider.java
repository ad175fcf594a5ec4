package com.telmerio.vls.app.subscribe;

import bn.c_2;

public final class SubscribeStepProvider implements c_2 {
  /**
   * Exposes the subscribe activity as its SubscribeView through the flow helper.
   */
  public static SubscribeView provideStep(SubscribeFlowHelper flowHelper,
      SubscribeBaseActivity context) {
    return bn.b_2.d(flowHelper.asView(context));
  }
}
