/*
 * Combines an app.accounts GetAccount, a ProcessUseCase and a SelfCareCaseCreation into
 * RegularizeUseCases via provideUseCases, in that argument order; a null result throws. The last
 * two are the types RegularizeDProvider and RegularizeEProvider return.
 */
package com.telmerio.vls.app.payments.regularize;

import app.accounts.GetAccount;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.payment.process.ProcessUseCase;

import app.usecase2.SelfCareCaseCreation;

public abstract class RegularizeBProvider implements Factory {
  public static RegularizeUseCases provide(RegularizeModule module, GetAccount value,
      ProcessUseCase value2, SelfCareCaseCreation value3) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases((value), (value2), (value3)));
  }
}
