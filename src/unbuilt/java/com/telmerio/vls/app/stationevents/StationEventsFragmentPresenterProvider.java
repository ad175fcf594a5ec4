package com.telmerio.vls.app.stationevents;

public final class StationEventsFragmentPresenterProvider implements bn.c_2 {
    /**
     * The module turns the fragment into the StationEventsView returned here.
     */
    public static StationEventsView provideView(StationEventsModule instance,
                                                StationEventsFragment fragment) {
        return bn.b_2.d(instance.provideView(fragment));
    }
}
