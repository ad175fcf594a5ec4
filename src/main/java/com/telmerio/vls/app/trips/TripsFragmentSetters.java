/*
 * Static setters that write the presenter and behavior fields of a TripsFragment directly. Those
 * fields must therefore be visible within this package.
 */
package com.telmerio.vls.app.trips;

import app.config.AppSettings;

public final class TripsFragmentSetters {
  public static void setViewModel(TripsFragment instance, TripsPresenter viewModel) {
    instance.presenter = viewModel;
  }

  public static void setNavigator(TripsFragment myFragmentBase, AppSettings appSettings) {
    myFragmentBase.behavior = appSettings;
  }
}
