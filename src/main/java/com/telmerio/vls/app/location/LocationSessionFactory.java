/*
 * Combines the saver, builder, first-location provider and TripCounter into one LocationUseCases
 * through LocationModule.provideLocationUseCases, rejecting a null result.
 */
package com.telmerio.vls.app.location;

import app.gps.GpsFirstLocationProvider;
import app.gps.GpsLocationBuilder;
import app.gps.GpsLocationSaver;
import app.usecase.TripCounter;

public abstract class LocationSessionFactory implements dagger.internal.Factory {
  /**
   * The parameter types match what LocationRouteFactory, LocationRepositoryFactory,
   * LocationAlertFactory and LocationSourceFactory return.
   */
  public static LocationUseCases get(LocationModule module,
      GpsLocationSaver gpsLocationSaver,
      GpsLocationBuilder gpsLocationBuilder,
      GpsFirstLocationProvider gpsFirstLocationProvider,
      TripCounter tripCounter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationUseCases(gpsLocationSaver, gpsLocationBuilder, gpsFirstLocationProvider, tripCounter));
  }
}
