/*
 * Supplies the current Fragment as a StatisticsFragment via StatisticsFragmentCaster, and throws
 * if that conversion yields null.
 */
package com.telmerio.vls.app.statistics;

import androidx.fragment.app.Fragment;

public abstract class StatisticsFragmentProvider implements dagger.internal.Factory {
  public static StatisticsFragment provideStatisticsFragment(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StatisticsFragmentCaster.INSTANCE.asStatisticsFragment(fragment));
  }
}
