package com.telmerio.vls.app.map.search;

import bn.b_2;

public final class SearchMapViewProvider implements bn.c_2 {
  /**
   * The module builds the search view from the given activity instance.
   */
  public static SearchMapView provideView(SearchMapModule instance,
      SearchMapActivity activity) {
    return b_2.d(instance.provideView(activity));
  }
}
