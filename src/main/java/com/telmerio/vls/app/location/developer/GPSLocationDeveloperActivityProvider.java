/*
 * Gets the GPSLocationDeveloperActivity by passing the plain Activity to GpsActivityCaster;
 * checkNotNullFromProvides throws if that gives null.
 */
package com.telmerio.vls.app.location.developer;

import android.app.Activity;

public abstract class GPSLocationDeveloperActivityProvider implements dagger.internal.Factory {
  public static GPSLocationDeveloperActivity provideActivity(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GpsActivityCaster.INSTANCE.asDeveloperActivity(activity));
  }
}
