/*
 * Returns the module's provideGpsLocationsUseCase result for the concrete
 * GpsAllLocationsProviderImpl, exposed as GpsAllLocationsProvider; a null return throws rather
 * than reaching callers.
 */
package com.telmerio.vls.app.location.developer;

import app.gps.GpsAllLocationsProvider;

public abstract class GPSLocationDeveloperMapperProvider implements dagger.internal.Factory {
  public static GpsAllLocationsProvider provideMapper(GpsLocationModule instance,
      GpsAllLocationsProvider.GpsAllLocationsProviderImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGpsLocationsUseCase(presenterImpl));
  }
}
