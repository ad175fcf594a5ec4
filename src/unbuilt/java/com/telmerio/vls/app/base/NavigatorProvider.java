package com.telmerio.vls.app.base;

public final class NavigatorProvider implements bn.c_2 {
  /**
   * Passes the given DefaultStateHolder to AppModule.provideState and returns the result after
   * bn.b_2.d.
   */
  public static StateHolder provideNavigator(AppModule instance, DefaultStateHolder provideState) {
    return bn.b_2.d(instance.provideState(provideState));
  }
}
