/*
 * Binds SelfCareCaseCreation.Impl as SelfCareCaseCreation through
 * RegularizeModule2.INSTANCE.bindSettlePaymentUseCase, needing no module argument; a null result
 * throws.
 */
package com.telmerio.vls.app.payments.regularize;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.usecase2.SelfCareCaseCreation;

public abstract class RegularizeEProvider implements Factory {
  public static SelfCareCaseCreation provide(SelfCareCaseCreation.Impl value) {
    return Preconditions.checkNotNullFromProvides(RegularizeModule2.INSTANCE.bindSettlePaymentUseCase((value)));
  }
}
