/*
 * Static setters that write a TripActivity's presenter and behavior fields directly. Those fields
 * must be package-visible.
 */
package com.telmerio.vls.app.trips.details;

import app.config.AppSettings;

public final class TripDetailsSetters {
  public static void setViewModel(TripActivity instance, TripDetailsPresenter viewModel) {
    instance.presenter = viewModel;
  }

  public static void setNavigator(TripActivity myFragmentBase, AppSettings appSettings) {
    myFragmentBase.behavior = appSettings;
  }
}
