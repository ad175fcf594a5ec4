/*
 * Static provision helper: StationModule exposes a StationPresenter as StationView, rejecting null
 * through checkNotNullFromProvides.
 */
package com.telmerio.vls.app.station;

public abstract class StationPresenterHolderProvider implements dagger.internal.Factory {
    public static StationView providePresenter(StationModule instance, StationPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
