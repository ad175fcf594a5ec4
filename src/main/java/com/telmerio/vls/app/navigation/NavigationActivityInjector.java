package com.telmerio.vls.app.navigation;

/**
 * The object from generatedComponent() is cast to this type to inject the activity.
 */
public interface NavigationActivityInjector {
  void injectActivity(NavigationActivity navigationActivity);
}
