package com.telmerio.vls.app.statistics;

public final class StatisticsGatewayProvider implements bn.c_2 {
  /**
   * Returns the StatisticsPresenter the module builds from a StatisticsPresenterImpl.
   */
  public static StatisticsPresenter provideGateway(StatisticsModule instance,
      StatisticsPresenterImpl presenterArg) {
    return bn.b_2.d(instance.providePresenter(presenterArg));
  }
}
