package com.telmerio.vls.app.base;

import account.AccountSyncUseCase;

public final class SecondFactoryProvider implements bn.c_2 {
  /**
   * Passes the given implementation to AppModule.provideAccountId and returns the result after
   * bn.b_2.d.
   */
  public static AccountSyncUseCase provideSecondFactory(AppModule instance,
      AccountSyncUseCase.AccountSyncUseCaseImpl AccountId) {
    return bn.b_2.d(instance.provideAccountId(AccountId));
  }
}
