package com.telmerio.vls.app.stationevents;

import androidx.fragment.app.Fragment;

public abstract class StationEventsFragmentFactory implements dagger.internal.Factory {
  /**
   * Static entry point. The accessor's cast result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static StationEventsFragment create(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StationEventsFragmentAccessor.INSTANCE.asStationEventsFragment(fragment));
  }
}
