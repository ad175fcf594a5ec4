package com.telmerio.vls.app.navigation;

/**
 * The component from generatedComponent() is cast to this type to inject the fragment.
 */
public interface NavigationFragmentInjector {
  void injectFragment(NavigationFragment navigationFragment);
}
