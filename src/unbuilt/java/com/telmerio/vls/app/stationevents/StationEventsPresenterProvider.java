package com.telmerio.vls.app.stationevents;

public final class StationEventsPresenterProvider implements bn.c_2 {
    /**
     * The module maps StationEventsPresenterImpl to the StationEventsPresenter interface.
     */
    public static StationEventsPresenter providePresenter(StationEventsModule instance,
                                                          StationEventsPresenterImpl presenter) {
        return bn.b_2.d(instance.providePresenter(presenter));
    }
}
