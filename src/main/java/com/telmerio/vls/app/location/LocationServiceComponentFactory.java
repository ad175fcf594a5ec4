/*
 * Returns the ForegroundController that LocationModule.provideForegroundController builds for the
 * given LocationForegroundService, rejecting null.
 */
package com.telmerio.vls.app.location;

public abstract class LocationServiceComponentFactory implements dagger.internal.Factory {
  public static ForegroundController get(LocationModule module, LocationForegroundService locationForegroundService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideForegroundController(locationForegroundService));
  }
}
