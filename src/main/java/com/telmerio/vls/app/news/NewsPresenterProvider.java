/*
 * Exposes a DefaultNewsPresenter as the NewsPresenter through the module's bindPresenter,
 * rejecting a null result.
 */
package com.telmerio.vls.app.news;

public abstract class NewsPresenterProvider implements dagger.internal.Factory {
  public static NewsPresenter providePresenter(NewsPresenterModule instance,
      DefaultNewsPresenter presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
  }
}
