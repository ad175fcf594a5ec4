package com.telmerio.vls.app.base;

import account.AccountInitializer;

public final class ThirdFactoryProvider implements bn.c_2 {
  /**
   * Passes the given implementation to AppModule.provideInitBehavior and returns the result after
   * bn.b_2.d.
   */
  public static AccountInitializer provideThirdFactory(AppModule instance,
      AccountInitializer.AccountInitializerImpl InitBehavior) {
    return bn.b_2.d(instance.provideInitBehavior(InitBehavior));
  }
}
