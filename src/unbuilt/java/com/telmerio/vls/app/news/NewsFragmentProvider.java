package com.telmerio.vls.app.news;

import androidx.fragment.app.Fragment;

public final class NewsFragmentProvider implements bn.c_2 {
  /**
   * Uses the shared module instance, so no module object is needed per call.
   */
  public static NewsFragment provideNewsFragment(Fragment _fragment) {
    return bn.b_2.d(NewsModule.instance.asNewsFragment(_fragment));
  }
}
