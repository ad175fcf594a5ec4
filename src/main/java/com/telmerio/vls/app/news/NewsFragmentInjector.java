package com.telmerio.vls.app.news;

/**
 * The component from generatedComponent() is cast to this type to inject the fragment.
 */
public interface NewsFragmentInjector {
  void injectFragment(NewsFragment newsFragment);
}
