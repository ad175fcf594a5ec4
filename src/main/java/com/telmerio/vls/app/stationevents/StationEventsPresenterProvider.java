/*
 * Static provision helper: StationEventsModule exposes StationEventsPresenterImpl as
 * StationEventsPresenter, and checkNotNullFromProvides rejects a null result before it is
 * returned.
 */
package com.telmerio.vls.app.stationevents;

public abstract class StationEventsPresenterProvider implements dagger.internal.Factory {
    public static StationEventsPresenter providePresenter(StationEventsModule instance,
                                                          StationEventsPresenterImpl presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
