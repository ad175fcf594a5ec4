package com.telmerio.vls.app.statistics;

import androidx.fragment.app.Fragment;

public final class StatisticsFragmentProvider implements bn.c_2 {
  /**
   * Narrows the given Fragment to StatisticsFragment through StatisticsFragmentCaster before
   * passing it on.
   */
  public static StatisticsFragment provideStatisticsFragment(Fragment fragment) {
    return bn.b_2.d(StatisticsFragmentCaster.INSTANCE.asStatisticsFragment(fragment));
  }
}
