package com.telmerio.vls.app.map.search;

import bn.b_2;

public final class SearchMapPresenterProvider implements bn.c_2 {
  /**
   * The module binds SearchPresenterImpl to the SearchPresenter interface.
   */
  public static SearchPresenter providePresenter(SearchMapModule instance,
      SearchPresenterImpl presenterImpl) {
    return b_2.d(instance.providePresenter(presenterImpl));
  }
}
