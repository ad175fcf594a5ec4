/*
 * Static factory that combines the trip items, rewards configuration and GeoJSON queries into a
 * TripUseCaseProvider via TripDetailsModule, and throws on a null result.
 */
package com.telmerio.vls.app.trips.details;

import app.trip.query.RewardsConfigurationQuery;
import app.trip.query.TripGeoJsonQuery;
import app.trip.query.TripItemsQuery;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripDetailsPresenterProvider implements Factory {
  public static TripUseCaseProvider providePresenter(TripDetailsModule module,
      TripItemsQuery loadData, RewardsConfigurationQuery loadRewardsConfigurations,
      TripGeoJsonQuery analytics) {
    // The analytics parameter is passed as the third argument to provideTripUseCases.
    return Preconditions.checkNotNullFromProvides(module.provideTripUseCases(loadData, loadRewardsConfigurations, analytics));
  }
}
