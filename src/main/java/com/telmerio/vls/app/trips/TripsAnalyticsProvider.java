/*
 * Static factory that gets a TripsQuery from TripsModule.bindLoadTrips for a given TripListImpl,
 * and throws if the module returns null.
 */
package com.telmerio.vls.app.trips;

import app.trip.TripsQuery;
import app.trips2.TripListImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripsAnalyticsProvider implements Factory {
  public static TripsQuery provideAnalytics(TripsModule module, TripListImpl loadTrips) {
    return  Preconditions.checkNotNullFromProvides(module.bindLoadTrips(loadTrips));
  }
}
