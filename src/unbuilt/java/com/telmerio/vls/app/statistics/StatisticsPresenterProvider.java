package com.telmerio.vls.app.statistics;

import statistics.GetStatistics;

public final class StatisticsPresenterProvider implements bn.c_2 {
  /**
   * Yields StatisticsUseCases built by the module from the GetStatistics interactor.
   */
  public static StatisticsUseCases providePresenter(StatisticsModule instance,
      GetStatistics interactor) {
    return bn.b_2.d(instance.provideUseCases(interactor));
  }
}
