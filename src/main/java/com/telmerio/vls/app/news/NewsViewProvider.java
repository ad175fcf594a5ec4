/*
 * Binds the NewsFragment as the NewsView through the module's bindView, rejecting a null result.
 */
package com.telmerio.vls.app.news;

public abstract class NewsViewProvider implements dagger.internal.Factory {
  public static NewsView provideView(NewsPresenterModule instance, NewsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindView(fragment));
  }
}
