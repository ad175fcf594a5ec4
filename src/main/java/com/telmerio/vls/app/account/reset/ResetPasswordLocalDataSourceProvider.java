/*
 * Dagger factory that binds LoginUseCaseImpl as LoginUseCase through ResetPasswordBindings, and
 * throws on a null result.
 */
package com.telmerio.vls.app.account.reset;

import contracts.LoginUseCase;

public abstract class ResetPasswordLocalDataSourceProvider implements dagger.internal.Factory {
  public static LoginUseCase create(LoginUseCase.LoginUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ResetPasswordBindings.INSTANCE.bindUpdateUserUseCase(impl));
  }
}
