package com.telmerio.vls.app.account.reset;

import contracts.LoginUseCase;

public final class ResetPasswordLocalDataSourceProvider implements bn.c_2 {
  /**
   * Binds the LoginUseCase interface to its Impl, through bindUpdateUserUseCase on the bindings
   * object.
   */
  public static LoginUseCase create(LoginUseCase.Impl impl) {
    return bn.b_2.d(ResetPasswordBindings.INSTANCE.bindUpdateUserUseCase(impl));
  }
}
