package com.telmerio.vls.app.trips;

import androidx.fragment.app.Fragment;

import bn.b_2;
import bn.c_2;

public final class TripsFragmentProvider implements c_2 {
  /**
   * Casts via FragmentCaster, then returns the result through b_2.d.
   */
  public static TripsFragment provideTripsFragment(Fragment fragment) {
    return  b_2.d(FragmentCaster.INSTANCE.castToTripsFragment(fragment));
  }
}
