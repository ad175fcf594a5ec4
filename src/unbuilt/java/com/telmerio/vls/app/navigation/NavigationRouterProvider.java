package com.telmerio.vls.app.navigation;

import app.accounts.GetAccount;

public final class NavigationRouterProvider implements bn.c_2 {
  /**
   * Returns whatever the module's provideUseCases builds from the given GetAccount.
   */
  public static NavigationMarker provideRouter(NavigationModule instance,
      GetAccount provideUseCases) {
    return bn.b_2.d(instance.provideUseCases(provideUseCases));
  }
}
