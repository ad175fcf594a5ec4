package com.telmerio.vls.app.trips.details;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class TripDetailsActivityProvider implements c_2 {
  /**
   * Casts via TripActivityCaster, then returns the result through b_2.d.
   */
  public static TripActivity provideTripActivity(Activity activity) {
    return  b_2.d(TripActivityCaster.INSTANCE.asTripActivity(activity));
  }
}
