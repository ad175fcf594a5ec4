package com.telmerio.vls.app.navigation;

import androidx.fragment.app.Fragment;

public final class NavigationFragmentProvider implements bn.c_2 {
  /**
   * Converts the given Fragment through the shared caster instance and keeps no state per call.
   */
  public static NavigationFragment provideNavigationFragment(Fragment _fragment) {
    return bn.b_2.d(NavigationFragmentCaster.instance.asNavigationFragment(_fragment));
  }
}
