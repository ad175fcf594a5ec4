package com.telmerio.vls.app.payments.regularize;

import bn.b_2;
import bn.c_2;

import app.payment.process.ProcessUseCase;

public final class RegularizeDProvider implements c_2 {
  /**
   * Binds the ProcessUseCase implementation via the shared RegularizeModule2 instance; no module
   * argument needed.
   */
  public static ProcessUseCase provide(ProcessUseCase.ProcessUseCaseImpl value) {
    return b_2.d(RegularizeModule2.INSTANCE.bindRegularizeUseCase((value)));
  }
}
