package com.telmerio.vls.app.subscribe;

import bn.c_2;

public final class SubscribeDetailsProvider implements c_2 {
  /**
   * Exposes SubscribePresenterImpl as the SubscribePresenter interface through the flow helper.
   */
  public static SubscribePresenter provideDetails(SubscribeFlowHelper flowHelper,
      SubscribePresenterImpl presenter) {
    return bn.b_2.d(flowHelper.asPresenter(presenter));
  }
}
