package com.telmerio.vls.app.base;

import account.AccountEditor;
import account.AccountInitializer;
import account.AccountSyncUseCase;

public abstract class ResourceProviderFactory implements dagger.internal.Factory {
  /**
   * The three account collaborators go to AppModule.provideUseCases in this order. The result
   * passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
   */
  public static UseCases provideResourceProvider(AppModule instance,
      AccountEditor authenticator, AccountInitializer initBehavior,
      AccountSyncUseCase accountId) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(authenticator, initBehavior, accountId));
  }
}
