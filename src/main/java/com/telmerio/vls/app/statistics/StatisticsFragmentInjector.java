/*
 * Declares the one call that fills a StatisticsFragment's injected members.
 */
package com.telmerio.vls.app.statistics;

public interface StatisticsFragmentInjector {
  void inject(StatisticsFragment statisticsFragment);
}
