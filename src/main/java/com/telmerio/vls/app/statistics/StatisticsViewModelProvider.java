/*
 * Returns the StatisticsView that StatisticsModule derives from the given StatisticsFragment; a
 * null result throws instead of being injected.
 */
package com.telmerio.vls.app.statistics;

public abstract class StatisticsViewModelProvider implements dagger.internal.Factory {
  public static StatisticsView provideViewModel(StatisticsModule instance,
      StatisticsFragment viewArg) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(viewArg));
  }
}
