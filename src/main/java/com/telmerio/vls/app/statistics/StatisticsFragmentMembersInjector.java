/*
 * Static setters that write the app settings and the statistics presenter straight into a
 * StatisticsFragment's fields, one call per dependency.
 */
package com.telmerio.vls.app.statistics;

import app.config.AppSettings;

public final class StatisticsFragmentMembersInjector {
  public static void injectFirstDependency(StatisticsFragment instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void injectSecondDependency(StatisticsFragment instance,
      StatisticsPresenter presenter) {
    instance.presenter = presenter;
  }
}
