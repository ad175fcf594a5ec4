package com.telmerio.vls.app.payments.regularize;

import bn.b_2;
import bn.c_2;

import app.usecase2.SelfCareCaseCreation;

public final class RegularizeEProvider implements c_2 {
  /**
   * Binds the SelfCareCaseCreation implementation via the shared RegularizeModule2 instance; no
   * module argument needed.
   */
  public static SelfCareCaseCreation provide(SelfCareCaseCreation.SelfCareCaseCreationImpl value) {
    return b_2.d(RegularizeModule2.INSTANCE.bindSettlePaymentUseCase((value)));
  }
}
