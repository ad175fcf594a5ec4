package com.telmerio.vls.app.location;

import app.gps.GpsFirstLocationProvider;

/**
 * Static only. It yields the GpsFirstLocationProvider that LocationModule builds from its Impl.
 */
public final class LocationAlertFactory implements bn.c_2 {
  public static GpsFirstLocationProvider get(LocationModule module, GpsFirstLocationProvider.GpsFirstLocationProviderImpl gpsFirstLocationProviderImpl) {
    return bn.b_2.d(module.provideFirstLocationProvider(gpsFirstLocationProviderImpl));
  }
}
