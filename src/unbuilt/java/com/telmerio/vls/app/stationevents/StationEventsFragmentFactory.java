package com.telmerio.vls.app.stationevents;

import androidx.fragment.app.Fragment;

public final class StationEventsFragmentFactory implements bn.c_2 {
  /**
   * Static entry point. The accessor's cast result passes through bn.b_2.d.
   */
  public static StationEventsFragment create(Fragment fragment) {
    return bn.b_2.d(StationEventsFragmentAccessor.INSTANCE.asStationEventsFragment(fragment));
  }
}
