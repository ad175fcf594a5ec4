/*
 * Declares the one call that fills a StatisticsActivity's injected members.
 */
package com.telmerio.vls.app.statistics;

public interface StatisticsActivityInjector {
  void inject(StatisticsActivity statisticsActivity);
}
