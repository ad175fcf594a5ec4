package com.telmerio.vls.app.location;

import android.app.Service;

/**
 * Static only. It yields the LocationForegroundService that LocationModule.provideService builds
 * from the Service.
 */
public final class LocationServiceFactory implements bn.c_2 {
  public static LocationForegroundService get(LocationModule module, Service service) {
    return bn.b_2.d(module.provideService(service));
  }
}
