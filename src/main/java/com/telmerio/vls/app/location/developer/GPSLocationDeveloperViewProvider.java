/*
 * Gets the GpsLocationView by passing the activity itself to the module's provideView; a null
 * result throws.
 */
package com.telmerio.vls.app.location.developer;

public abstract class GPSLocationDeveloperViewProvider implements dagger.internal.Factory {
  public static GpsLocationView provideView(GpsLocationModule instance,
      GPSLocationDeveloperActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
