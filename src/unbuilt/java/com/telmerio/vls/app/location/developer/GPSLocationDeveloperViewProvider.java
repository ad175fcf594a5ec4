package com.telmerio.vls.app.location.developer;

public final class GPSLocationDeveloperViewProvider implements bn.c_2 {
  /**
   * The module builds the view from the activity instance that is passed in.
   */
  public static GpsLocationView provideView(GpsLocationModule instance,
      GPSLocationDeveloperActivity activity) {
    return bn.b_2.d(instance.provideView(activity));
  }
}
