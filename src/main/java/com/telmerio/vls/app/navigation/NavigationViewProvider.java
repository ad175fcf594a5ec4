/*
 * Binds the NavigationFragment as the NavigationView through the module's bindView, rejecting a
 * null result.
 */
package com.telmerio.vls.app.navigation;

public abstract class NavigationViewProvider implements dagger.internal.Factory {
  public static NavigationView provideView(NavigationModule instance, NavigationFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindView(fragment));
  }
}
