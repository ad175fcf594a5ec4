package com.telmerio.vls.app.station;

import android.app.Activity;

public abstract class StationActivityFactory implements dagger.internal.Factory {
  /**
   * Static entry point. The StationActivityProvider result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static StationActivity create(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StationActivityProvider.INSTANCE.asStationActivity(activity));
  }
}
