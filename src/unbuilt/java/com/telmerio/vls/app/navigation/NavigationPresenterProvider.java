package com.telmerio.vls.app.navigation;

public final class NavigationPresenterProvider implements bn.c_2 {
  /**
   * Delegates to the module's binding, so callers get the implementation chosen there.
   */
  public static NavigationPresenter providePresenter(NavigationModule instance,
      NavigationPresenterImpl presenter) {
    return bn.b_2.d(instance.bindPresenter(presenter));
  }
}
