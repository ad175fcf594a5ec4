package com.telmerio.vls.app.location.developer;

import app.gps.GpsAllLocationsProvider;

public final class GPSLocationDeveloperMapperProvider implements bn.c_2 {
  /**
   * This method is static and adds no logic, so all the work is done by the module's
   * provideGpsLocationsUseCase.
   */
  public static GpsAllLocationsProvider provideMapper(GpsLocationModule instance,
      GpsAllLocationsProvider.GpsAllLocationsProviderImpl presenterImpl) {
    return bn.b_2.d(instance.provideGpsLocationsUseCase(presenterImpl));
  }
}
