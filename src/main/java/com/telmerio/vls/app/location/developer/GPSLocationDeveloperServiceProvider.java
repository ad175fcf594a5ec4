/*
 * Gets the GpsLocationUseCasesProvider from the module's provideUseCasesProvider, given the
 * GpsAllLocationsProvider; a null result makes checkNotNullFromProvides throw.
 */
package com.telmerio.vls.app.location.developer;

import app.gps.GpsAllLocationsProvider;

public abstract class GPSLocationDeveloperServiceProvider implements dagger.internal.Factory {
  public static GpsLocationUseCasesProvider provideService(GpsLocationModule instance,
      GpsAllLocationsProvider mapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCasesProvider(mapper));
  }
}
