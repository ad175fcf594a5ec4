package com.telmerio.vls.app.location.developer;

import app.gps.GpsAllLocationsProvider;

public final class GPSLocationDeveloperServiceProvider implements bn.c_2 {
  /**
   * The mapper argument has the same type that provideMapper returns.
   */
  public static GpsLocationUseCasesProvider provideService(GpsLocationModule instance,
      GpsAllLocationsProvider mapper) {
    return bn.b_2.d(instance.provideUseCasesProvider(mapper));
  }
}
