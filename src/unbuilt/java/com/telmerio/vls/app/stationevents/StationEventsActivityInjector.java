package com.telmerio.vls.app.stationevents;

/**
 * StationEventsActivityBase casts k4() to this type and calls it once per Activity.
 */
public interface StationEventsActivityInjector {
    void injectActivity(StationEventsActivity activity);
}
