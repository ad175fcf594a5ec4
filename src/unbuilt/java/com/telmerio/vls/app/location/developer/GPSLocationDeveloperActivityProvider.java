package com.telmerio.vls.app.location.developer;

import android.app.Activity;

public final class GPSLocationDeveloperActivityProvider implements bn.c_2 {
  /**
   * The argument is only typed as Activity, and GpsActivityCaster decides whether it is the
   * developer activity.
   */
  public static GPSLocationDeveloperActivity provideActivity(Activity activity) {
    return bn.b_2.d(GpsActivityCaster.INSTANCE.asDeveloperActivity(activity));
  }
}
