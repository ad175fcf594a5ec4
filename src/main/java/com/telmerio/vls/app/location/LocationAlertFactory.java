/*
 * Supplies the GpsFirstLocationProvider by passing GpsFirstLocationProviderImpl to
 * LocationModule.provideFirstLocationProvider; checkNotNullFromProvides throws on a null return
 * instead of handing null on.
 */
package com.telmerio.vls.app.location;

import app.gps.GpsFirstLocationProvider;

public abstract class LocationAlertFactory implements dagger.internal.Factory {
  public static GpsFirstLocationProvider get(LocationModule module, GpsFirstLocationProvider.GpsFirstLocationProviderImpl gpsFirstLocationProviderImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFirstLocationProvider(gpsFirstLocationProviderImpl));
  }
}
