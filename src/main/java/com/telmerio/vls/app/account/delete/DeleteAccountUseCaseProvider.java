/*
 * Dagger factory that wraps the EmailAccountUseCase into DeleteAccountUseCases through the module
 * instance; a null result from the module throws instead of being injected.
 */
package com.telmerio.vls.app.account.delete;

import app.signup.EmailAccountUseCase;

public abstract class DeleteAccountUseCaseProvider implements dagger.internal.Factory {
  public static DeleteAccountUseCases create(DeleteAccountModule instance,
      EmailAccountUseCase emailAccountUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(emailAccountUseCase));
  }
}
