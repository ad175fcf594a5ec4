package com.telmerio.vls.app.payments.regularize;

import accounts.GetAccount;

import bn.b_2;
import bn.c_2;

import app.payment.process.ProcessUseCase;

import app.usecase2.SelfCareCaseCreation;

public final class RegularizeBProvider implements c_2 {
  /**
   * Groups account lookup, payment processing and self-care case creation into RegularizeUseCases
   * through the module.
   */
  public static RegularizeUseCases provide(RegularizeModule module, GetAccount value,
      ProcessUseCase value2, SelfCareCaseCreation value3) {
    return b_2.d(module.provideUseCases((value), (value2), (value3)));
  }
}
