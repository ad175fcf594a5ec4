package com.telmerio.vls.app.account.reset;

import app.usecase2.SelfCareCaseCreation;

public final class ResetPasswordRemoteDataSourceProvider implements bn.c_2 {
  /**
   * Binds the SelfCareCaseCreation interface to its Impl through the bindings object's single
   * instance.
   */
  public static SelfCareCaseCreation create(SelfCareCaseCreation.Impl impl) {
    return bn.b_2.d(ResetPasswordBindings.INSTANCE.bindSelfCareUseCase(impl));
  }
}
