/*
 * Dagger factory that binds ContractIdentityUseCaseImpl as ContractIdentityUseCase through
 * ResetPasswordBindings, and throws if the binding returns null.
 */
package com.telmerio.vls.app.account.reset;

import contracts.ContractIdentityUseCase;

public abstract class ResetPasswordDataSourceProvider implements dagger.internal.Factory {
  public static ContractIdentityUseCase create(ContractIdentityUseCase.ContractIdentityUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ResetPasswordBindings.INSTANCE.bindResetPasswordUseCase(impl));
  }
}
