package com.telmerio.vls.app.trips;

import app.trip.TripsQuery;
import app.trips2.TripListImpl;

import bn.b_2;
import bn.c_2;

public final class TripsAnalyticsProvider implements c_2 {
  /**
   * Exposes TripListImpl as a TripsQuery through bindLoadTrips.
   */
  public static TripsQuery provideAnalytics(TripsModule module, TripListImpl loadTrips) {
    return  b_2.d(module.bindLoadTrips(loadTrips));
  }
}
