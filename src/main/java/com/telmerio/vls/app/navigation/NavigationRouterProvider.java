/*
 * Builds the NavigationMarker from a GetAccount through the module's provideUseCases, rejecting a
 * null result.
 */
package com.telmerio.vls.app.navigation;

import app.accounts.GetAccount;

public abstract class NavigationRouterProvider implements dagger.internal.Factory {
  public static NavigationMarker provideRouter(NavigationModule instance,
      GetAccount provideUseCases) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(provideUseCases));
  }
}
