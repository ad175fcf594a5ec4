package com.telmerio.vls.app.station;

public final class StationPresenterHolderProvider implements bn.c_2 {
    /**
     * The module maps StationPresenter to the StationPresenterContract interface stored in
     * StationActivity.
     */
    public static StationPresenterContract providePresenter(StationModule instance, StationPresenter presenter) {
        return bn.b_2.d(instance.providePresenter(presenter));
    }
}
