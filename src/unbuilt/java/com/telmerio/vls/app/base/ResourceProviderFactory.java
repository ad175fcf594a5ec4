package com.telmerio.vls.app.base;

import account.AccountEditor;
import account.AccountInitializer;
import account.AccountSyncUseCase;

public final class ResourceProviderFactory implements bn.c_2 {
  /**
   * The three account collaborators go to AppModule.provideUseCases in this order. The result
   * passes through bn.b_2.d before being returned.
   */
  public static UseCases provideResourceProvider(AppModule instance,
      AccountEditor authenticator, AccountInitializer initBehavior,
      AccountSyncUseCase accountId) {
    return bn.b_2.d(instance.provideUseCases(authenticator, initBehavior, accountId));
  }
}
