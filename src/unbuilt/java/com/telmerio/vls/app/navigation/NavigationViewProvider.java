package com.telmerio.vls.app.navigation;

public final class NavigationViewProvider implements bn.c_2 {
  /**
   * Delegates to the module, which receives the fragment and produces the view.
   */
  public static NavigationView provideView(NavigationModule instance, NavigationFragment fragment) {
    return bn.b_2.d(instance.bindView(fragment));
  }
}
