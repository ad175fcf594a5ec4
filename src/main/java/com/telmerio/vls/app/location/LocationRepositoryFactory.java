/*
 * Returns the GpsLocationBuilder that LocationModule.provideGpsLocationBuilder makes from
 * GpsLocationBuilderImpl, throwing rather than returning null.
 */
package com.telmerio.vls.app.location;

import app.gps.GpsLocationBuilder;

public abstract class LocationRepositoryFactory implements dagger.internal.Factory {
  public static GpsLocationBuilder get(LocationModule module, GpsLocationBuilder.GpsLocationBuilderImpl gpsLocationBuilderImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGpsLocationBuilder(gpsLocationBuilderImpl));
  }
}
