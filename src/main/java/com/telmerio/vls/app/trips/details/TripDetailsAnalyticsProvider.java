/*
 * Static factory that gets a TripGeoJsonQuery from a TripTraceSource via
 * TripDetailsModule.bindTripRouteUseCase, and throws on null.
 */
package com.telmerio.vls.app.trips.details;

import app.trip.query.TripGeoJsonQuery;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import trips.TripTraceSource;

public abstract class TripDetailsAnalyticsProvider implements Factory {
  public static TripGeoJsonQuery provideAnalytics(TripDetailsModule module,
      TripTraceSource source) {
    return  Preconditions.checkNotNullFromProvides(module.bindTripRouteUseCase(source));
  }
}
