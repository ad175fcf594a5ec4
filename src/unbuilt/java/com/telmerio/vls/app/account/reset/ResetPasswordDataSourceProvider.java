package com.telmerio.vls.app.account.reset;

import contracts.ContractIdentityUseCase;

public final class ResetPasswordDataSourceProvider implements bn.c_2 {
  /**
   * Binds the ContractIdentityUseCase interface to its Impl through the bindings object's single
   * instance.
   */
  public static ContractIdentityUseCase create(ContractIdentityUseCase.Impl impl) {
    return bn.b_2.d(ResetPasswordBindings.INSTANCE.bindResetPasswordUseCase(impl));
  }
}
