package com.telmerio.vls.app.station;

public final class StationFragmentPresenterProvider implements dagger.internal.Factory {
    /**
     * The module turns the activity into the StationView returned here.
     */
    public static StationView provideView(StationModule instance,
                                          StationActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
