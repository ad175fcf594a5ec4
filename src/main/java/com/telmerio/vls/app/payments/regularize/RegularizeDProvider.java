/*
 * Binds ProcessUseCaseImpl as the ProcessUseCase through the RegularizeModule2 singleton's
 * bindRegularizeUseCase; no module instance is passed, and a null result throws.
 */
package com.telmerio.vls.app.payments.regularize;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.payment.process.ProcessUseCase;

public abstract class RegularizeDProvider implements Factory {
  public static ProcessUseCase provide(ProcessUseCase.ProcessUseCaseImpl value) {
    return Preconditions.checkNotNullFromProvides(RegularizeModule2.INSTANCE.bindRegularizeUseCase((value)));
  }
}
