package com.telmerio.vls.app.account.delete;

import app.signup.EmailAccountUseCase;

public final class DeleteAccountUseCaseProvider implements bn.c_2 {
  /**
   * Hands the email account use case to the module, which builds DeleteAccountUseCases.
   */
  public static DeleteAccountUseCases create(DeleteAccountModule instance,
      EmailAccountUseCase emailAccountUseCase) {
    return bn.b_2.d(instance.provideUseCases(emailAccountUseCase));
  }
}
