/*
 * Static setters that assign an activity's behavior settings, presenter and CreditGateway tracker
 * directly to its fields; each one overwrites the field's current value and does no validation.
 */
package com.telmerio.vls.app.account.favorite;

import app.config.AppSettings;
import gateway.CreditGateway;

public final class FavoritesStationsFieldInjector {
  public static void injectBehavior(FavoritesStationsActivity instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void injectPresenter(FavoritesStationsActivity instance,
      FavoritesStationsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the tracker field from a CreditGateway.
   */
  public static void injectTracker(FavoritesStationsActivity instance,
      CreditGateway tracker) {
    instance.tracker = tracker;
  }
}
