/*
 * Yields the GpsLocationSaver from LocationModule.provideGpsLocationSaver given
 * GpsLocationSaverImpl; a null from the module causes a throw.
 */
package com.telmerio.vls.app.location;

import app.gps.GpsLocationSaver;

public abstract class LocationRouteFactory implements dagger.internal.Factory {
  public static GpsLocationSaver get(LocationModule module, GpsLocationSaver.GpsLocationSaverImpl gpsLocationSaverImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGpsLocationSaver(gpsLocationSaverImpl));
  }
}
