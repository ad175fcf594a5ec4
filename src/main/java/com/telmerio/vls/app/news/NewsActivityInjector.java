package com.telmerio.vls.app.news;

/**
 * The component from generatedComponent() is cast to this type to inject the activity.
 */
public interface NewsActivityInjector {
  void injectActivity(NewsActivity newsActivity);
}
