package com.telmerio.vls.app.base;

import account.AccountSyncUseCase;

public abstract class SecondFactoryProvider implements dagger.internal.Factory {
  /**
   * Passes the given implementation to AppModule.provideAccountId and returns the result after
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static AccountSyncUseCase provideSecondFactory(AppModule instance,
      AccountSyncUseCase.AccountSyncUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountId(impl));
  }
}
