package com.telmerio.vls.app.station;

/**
 * StationActivityBase casts generatedComponent() to this type and calls it once per Activity.
 */
public interface StationActivityInjector {
    void injectActivity(StationActivity activity);
}
