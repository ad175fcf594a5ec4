/*
 * Returns the StatisticsPresenter that StatisticsModule builds from a StatisticsPresenterImpl, and
 * rejects a null result.
 */
package com.telmerio.vls.app.statistics;

public abstract class StatisticsGatewayProvider implements dagger.internal.Factory {
  public static StatisticsPresenter provideGateway(StatisticsModule instance,
      StatisticsPresenterImpl presenterArg) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenterArg));
  }
}
