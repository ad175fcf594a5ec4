package com.telmerio.vls.app.trips.details;

import app.trip.query.TripGeoJsonQuery;

import bn.b_2;
import bn.c_2;

import trips.TripTraceSource;

public final class TripDetailsAnalyticsProvider implements c_2 {
  /**
   * Exposes TripTraceSource as a TripGeoJsonQuery through bindTripRouteUseCase.
   */
  public static TripGeoJsonQuery provideAnalytics(TripDetailsModule module,
      TripTraceSource source) {
    return  b_2.d(module.bindTripRouteUseCase(source));
  }
}
