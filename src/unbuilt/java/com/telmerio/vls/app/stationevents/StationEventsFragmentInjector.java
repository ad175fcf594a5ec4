package com.telmerio.vls.app.stationevents;

/**
 * StationEventsFragmentBase casts k4() to this type and calls it once per Fragment.
 */
public interface StationEventsFragmentInjector {
    void injectFragment(StationEventsFragment fragment);
}
