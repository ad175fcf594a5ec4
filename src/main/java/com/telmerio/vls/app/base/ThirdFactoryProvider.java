package com.telmerio.vls.app.base;

import account.AccountInitializer;

public abstract class ThirdFactoryProvider implements dagger.internal.Factory {
  /**
   * Passes the given implementation to AppModule.provideInitBehavior and returns the result after
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static AccountInitializer provideThirdFactory(AppModule instance,
      AccountInitializer.AccountInitializerImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitBehavior(impl));
  }
}
