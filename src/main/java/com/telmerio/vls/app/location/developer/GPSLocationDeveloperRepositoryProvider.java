/*
 * Builds the ItemGateway by passing the TripDao and the SchedulerProvider to the module's
 * provideGpsLocationRepository; checkNotNullFromProvides throws if the module returns null.
 */
package com.telmerio.vls.app.location.developer;

import app.data.dao.TripDao;

import gateway.ItemGateway;

import session.SchedulerProvider;

public abstract class GPSLocationDeveloperRepositoryProvider implements dagger.internal.Factory {
  public static ItemGateway provideRepository(GpsLocationModule instance,
      TripDao tripDao, SchedulerProvider schedulersProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGpsLocationRepository(tripDao, schedulersProvider));
  }
}
