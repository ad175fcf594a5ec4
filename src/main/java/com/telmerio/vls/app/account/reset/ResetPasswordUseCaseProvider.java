/*
 * Dagger factory that gathers the contract identity, login and self-care case creation use cases
 * into ResetPasswordUseCases through the module. The three arguments are passed in that order, and
 * a null result throws instead of being injected.
 */
package com.telmerio.vls.app.account.reset;

import app.usecase2.SelfCareCaseCreation;
import contracts.ContractIdentityUseCase;
import contracts.LoginUseCase;

public abstract class ResetPasswordUseCaseProvider implements dagger.internal.Factory {
  public static ResetPasswordUseCases create(ResetPasswordModule instance,
      ContractIdentityUseCase contractIdentityUseCase, LoginUseCase loginUseCase,
      SelfCareCaseCreation selfCareCaseCreation) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(contractIdentityUseCase, loginUseCase, selfCareCaseCreation));
  }
}
