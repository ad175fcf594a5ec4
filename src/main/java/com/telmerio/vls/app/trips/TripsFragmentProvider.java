/*
 * Static factory that narrows a plain Fragment to TripsFragment for the graph. If FragmentCaster
 * yields null, checkNotNullFromProvides throws rather than injecting null.
 */
package com.telmerio.vls.app.trips;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripsFragmentProvider implements Factory {
  /**
   * Casts via FragmentCaster, then returns the result through Preconditions.checkNotNullFromProvides.
   */
  public static TripsFragment provideTripsFragment(Fragment fragment) {
    return  Preconditions.checkNotNullFromProvides(FragmentCaster.INSTANCE.castToTripsFragment(fragment));
  }
}
