package com.telmerio.vls.app.stationevents;

import query.EventQuery;
import query.ItineraryQuery;

public final class StationEventsViewModelProvider implements bn.c_2 {
    /**
     * The module combines the page and detail queries into one UseCases object.
     */
    public static UseCases provideUseCases(StationEventsModule instance, ItineraryQuery page,
                                           EventQuery detail) {
        return bn.b_2.d(instance.provideUseCases(page, detail));
    }
}
