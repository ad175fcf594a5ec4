package com.telmerio.vls.app.map.search;

import android.app.Activity;

import bn.b_2;

public final class SearchMapActivityProvider implements bn.c_2 {
  /**
   * SearchActivityCaster decides whether this Activity really is a SearchMapActivity.
   */
  public static SearchMapActivity provideActivity(
      Activity activity) {
    return b_2.d(SearchActivityCaster.instance.cast(activity));
  }
}
