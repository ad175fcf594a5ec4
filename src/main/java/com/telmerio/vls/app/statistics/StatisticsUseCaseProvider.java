/*
 * Obtains a GetStatistics instance from StatisticsModule.provideLoadStatistics, passing it the
 * given StatisticsUseCase, and throws if the module hands back null.
 */
package com.telmerio.vls.app.statistics;

import statistics.GetStatistics;
import app.statistics.StatisticsUseCase;

public abstract class StatisticsUseCaseProvider implements dagger.internal.Factory {
  public static GetStatistics provideUseCase(StatisticsModule instance,
      StatisticsUseCase statisticsGateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadStatistics(statisticsGateway));
  }
}
