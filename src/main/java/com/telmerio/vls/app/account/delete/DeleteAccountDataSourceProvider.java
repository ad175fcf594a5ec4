/*
 * Dagger factory that exposes EmailAccountUseCaseImpl as the EmailAccountUseCase binding through
 * DeleteAccountUseCaseModule, and throws if the module returns null.
 */
package com.telmerio.vls.app.account.delete;

import app.signup.EmailAccountUseCase;

public abstract class DeleteAccountDataSourceProvider implements dagger.internal.Factory {
  public static EmailAccountUseCase create(EmailAccountUseCase.EmailAccountUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeleteAccountUseCaseModule.INSTANCE.provideDeleteAccount(impl));
  }
}
