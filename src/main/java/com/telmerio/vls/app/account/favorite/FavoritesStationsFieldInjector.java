package com.telmerio.vls.app.account.favorite;

import app.config.AppSettings;
import gateway.CreditGateway;

public final class FavoritesStationsFieldInjector {
  /**
   * Each setter writes one field directly, so these fields must be visible from this package.
   */
  public static void injectNavigator(FavoritesStationsActivity instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void injectViewModel(FavoritesStationsActivity instance,
      FavoritesStationsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite the method name, this sets the tracker field from a CreditGateway.
   */
  public static void injectStationsProvider(FavoritesStationsActivity instance,
      CreditGateway tracker) {
    instance.tracker = tracker;
  }
}
