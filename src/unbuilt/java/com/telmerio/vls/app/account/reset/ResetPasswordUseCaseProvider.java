package com.telmerio.vls.app.account.reset;

import app.usecase2.SelfCareCaseCreation;
import contracts.ContractIdentityUseCase;
import contracts.LoginUseCase;

public final class ResetPasswordUseCaseProvider implements bn.c_2 {
  /**
   * Three use cases go to the module in a fixed order: contract identity, login, then self-care
   * case creation.
   */
  public static ResetPasswordUseCases create(ResetPasswordModule instance,
      ContractIdentityUseCase contractIdentityUseCase, LoginUseCase loginUseCase,
      SelfCareCaseCreation selfCareCaseCreation) {
    return bn.b_2.d(instance.provideUseCases(contractIdentityUseCase, loginUseCase, selfCareCaseCreation));
  }
}
