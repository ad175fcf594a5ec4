package com.telmerio.vls.app.base;

public abstract class NavigatorProvider implements dagger.internal.Factory {
  /**
   * Passes the given DefaultStateHolder to AppModule.provideState and returns the result after
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static StateHolder provideNavigator(AppModule instance, DefaultStateHolder impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideState(impl));
  }
}
