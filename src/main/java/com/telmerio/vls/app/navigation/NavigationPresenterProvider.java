/*
 * Exposes a NavigationPresenterImpl as the NavigationPresenter through the module's bindPresenter,
 * rejecting a null result.
 */
package com.telmerio.vls.app.navigation;

public abstract class NavigationPresenterProvider implements dagger.internal.Factory {
  public static NavigationPresenter providePresenter(NavigationModule instance,
      NavigationPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
  }
}
