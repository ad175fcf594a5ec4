package com.telmerio.vls.app.news;

public final class NewsViewProvider implements bn.c_2 {
  /**
   * Delegates to the module, which turns the given fragment into the view.
   */
  public static NewsView provideView(NewsPresenterModule instance, NewsFragment fragment) {
    return bn.b_2.d(instance.bindView(fragment));
  }
}
