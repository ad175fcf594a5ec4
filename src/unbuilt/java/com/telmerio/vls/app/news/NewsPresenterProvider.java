package com.telmerio.vls.app.news;

public final class NewsPresenterProvider implements bn.c_2 {
  /**
   * Delegates to the module, so callers receive the presenter the module binds.
   */
  public static NewsPresenter providePresenter(NewsPresenterModule instance,
      DefaultNewsPresenter presenter) {
    return bn.b_2.d(instance.bindPresenter(presenter));
  }
}
