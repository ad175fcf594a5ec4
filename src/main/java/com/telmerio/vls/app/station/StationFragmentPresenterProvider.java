/*
 * Static provision helper: StationModule derives the StationPresenterContract from the
 * StationActivity; a null result fails checkNotNullFromProvides.
 */
package com.telmerio.vls.app.station;

public abstract class StationFragmentPresenterProvider implements dagger.internal.Factory {
    public static StationPresenterContract provideView(StationModule instance,
                                          StationActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
