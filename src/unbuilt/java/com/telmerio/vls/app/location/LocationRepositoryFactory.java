package com.telmerio.vls.app.location;

import app.gps.GpsLocationBuilder;

/**
 * Static only. It yields the GpsLocationBuilder built from GpsLocationBuilderImpl by
 * LocationModule.
 */
public final class LocationRepositoryFactory implements bn.c_2 {
  public static GpsLocationBuilder get(LocationModule module, GpsLocationBuilder.GpsLocationBuilderImpl gpsLocationBuilderImpl) {
    return bn.b_2.d(module.provideGpsLocationBuilder(gpsLocationBuilderImpl));
  }
}
