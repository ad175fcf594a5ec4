package com.telmerio.vls.app.station;

public final class StationFragmentPresenterProvider implements bn.c_2 {
    /**
     * The module turns the activity into the StationView returned here.
     */
    public static StationView provideView(StationModule instance,
                                          StationActivity activity) {
        return bn.b_2.d(instance.provideView(activity));
    }
}
