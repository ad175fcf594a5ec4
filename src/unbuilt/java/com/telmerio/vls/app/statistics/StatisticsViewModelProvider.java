package com.telmerio.vls.app.statistics;

public final class StatisticsViewModelProvider implements bn.c_2 {
  /**
   * Yields the StatisticsView that the module derives from the StatisticsFragment itself.
   */
  public static StatisticsView provideViewModel(StatisticsModule instance,
      StatisticsFragment viewArg) {
    return bn.b_2.d(instance.provideView(viewArg));
  }
}
