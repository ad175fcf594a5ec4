package com.telmerio.vls.app.station;

public final class StationPresenterHolderProvider implements dagger.internal.Factory {
    /**
     * The module maps StationPresenter to the StationPresenterContract interface stored in
     * StationActivity.
     */
    public static StationPresenterContract providePresenter(StationModule instance, StationPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
