package com.telmerio.vls.app.statistics;

import statistics.GetStatistics;
import app.statistics.StatisticsUseCase;

public final class StatisticsUseCaseProvider implements bn.c_2 {
  /**
   * Builds GetStatistics from the StatisticsUseCase through
   * StatisticsModule.provideLoadStatistics.
   */
  public static GetStatistics provideUseCase(StatisticsModule instance,
      StatisticsUseCase statisticsGateway) {
    return bn.b_2.d(instance.provideLoadStatistics(statisticsGateway));
  }
}
