/*
 * Builds StatisticsUseCases through StatisticsModule from the GetStatistics interactor, and throws
 * if the module returns null.
 */
package com.telmerio.vls.app.statistics;

import statistics.GetStatistics;

public abstract class StatisticsPresenterProvider implements dagger.internal.Factory {
  public static StatisticsUseCases providePresenter(StatisticsModule instance,
      GetStatistics interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(interactor));
  }
}
