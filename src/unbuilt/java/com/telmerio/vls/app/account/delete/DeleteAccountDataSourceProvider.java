package com.telmerio.vls.app.account.delete;

import app.signup.EmailAccountUseCase;

public final class DeleteAccountDataSourceProvider implements bn.c_2 {
  /**
   * Binds the EmailAccountUseCase interface to its Impl through the use-case module's single
   * instance.
   */
  public static EmailAccountUseCase create(EmailAccountUseCase.Impl impl) {
    return bn.b_2.d(DeleteAccountUseCaseModule.INSTANCE.provideDeleteAccount(impl));
  }
}
