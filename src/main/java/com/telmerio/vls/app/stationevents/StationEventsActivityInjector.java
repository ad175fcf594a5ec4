package com.telmerio.vls.app.stationevents;

/**
 * StationEventsActivityBase casts generatedComponent() to this type and calls it once per Activity.
 */
public interface StationEventsActivityInjector {
    void injectActivity(StationEventsActivity activity);
}
