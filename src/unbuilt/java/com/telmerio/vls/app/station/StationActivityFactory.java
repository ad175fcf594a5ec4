package com.telmerio.vls.app.station;

import android.app.Activity;

public final class StationActivityFactory implements bn.c_2 {
  /**
   * Static entry point. The StationActivityProvider result passes through bn.b_2.d.
   */
  public static StationActivity create(Activity activity) {
    return bn.b_2.d(StationActivityProvider.INSTANCE.get(activity));
  }
}
