package com.telmerio.vls.app.location;

/**
 * Static only. It yields the ForegroundController that LocationModule builds from the service.
 */
public final class LocationServiceComponentFactory implements bn.c_2 {
  public static ForegroundController get(LocationModule module, LocationForegroundService locationForegroundService) {
    return bn.b_2.d(module.provideForegroundController(locationForegroundService));
  }
}
