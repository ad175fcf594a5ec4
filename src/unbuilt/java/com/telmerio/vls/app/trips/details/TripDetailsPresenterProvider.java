package com.telmerio.vls.app.trips.details;

import app.trip.query.RewardsConfigurationQuery;
import app.trip.query.TripGeoJsonQuery;
import app.trip.query.TripItemsQuery;

import bn.b_2;
import bn.c_2;

public final class TripDetailsPresenterProvider implements c_2 {
  /**
   * Combines the three queries into one TripUseCaseProvider. They are passed in the order items,
   * rewards configuration, then the query named analytics.
   */
  public static TripUseCaseProvider providePresenter(TripDetailsModule module,
      TripItemsQuery loadData, RewardsConfigurationQuery loadRewardsConfigurations,
      TripGeoJsonQuery analytics) {
    return b_2.d(module.provideTripUseCases(loadData, loadRewardsConfigurations, analytics));
  }
}
