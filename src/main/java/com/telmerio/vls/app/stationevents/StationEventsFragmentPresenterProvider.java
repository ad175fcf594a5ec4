/*
 * Static provision helper: StationEventsModule supplies the StationEventsView for a
 * StationEventsFragment; a null result fails checkNotNullFromProvides.
 */
package com.telmerio.vls.app.stationevents;

public abstract class StationEventsFragmentPresenterProvider implements dagger.internal.Factory {
    public static StationEventsView provideView(StationEventsModule instance,
                                                StationEventsFragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
    }
}
