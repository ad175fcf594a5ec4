/*
 * Maps a plain Service to a LocationForegroundService via LocationModule.provideService;
 * checkNotNullFromProvides throws if the module yields null.
 */
package com.telmerio.vls.app.location;

import android.app.Service;

public abstract class LocationServiceFactory implements dagger.internal.Factory {
  public static LocationForegroundService get(LocationModule module, Service service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideService(service));
  }
}
