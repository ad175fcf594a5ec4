package com.telmerio.vls.app.location;

import app.gps.GpsLocationSaver;

/**
 * Static only. It yields the GpsLocationSaver built from GpsLocationSaverImpl by LocationModule.
 */
public final class LocationRouteFactory implements bn.c_2 {
  public static GpsLocationSaver get(LocationModule module, GpsLocationSaver.GpsLocationSaverImpl gpsLocationSaverImpl) {
    return bn.b_2.d(module.provideGpsLocationSaver(gpsLocationSaverImpl));
  }
}
