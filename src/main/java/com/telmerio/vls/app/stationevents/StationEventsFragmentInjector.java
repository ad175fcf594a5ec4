package com.telmerio.vls.app.stationevents;

/**
 * StationEventsFragmentBase casts generatedComponent() to this type and calls it once per Fragment.
 */
public interface StationEventsFragmentInjector {
    void injectFragment(StationEventsFragment fragment);
}
