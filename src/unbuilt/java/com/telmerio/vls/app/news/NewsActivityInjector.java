package com.telmerio.vls.app.news;

/**
 * The component from k4() is cast to this type to inject the activity.
 */
public interface NewsActivityInjector {
  void injectActivity(NewsActivity newsActivity);
}
