/*
 * Static provision helper: StationEventsModule builds UseCases from the ItineraryQuery and
 * EventQuery, passed in that order, and a null result is rejected.
 */
package com.telmerio.vls.app.stationevents;

import query.EventQuery;
import query.ItineraryQuery;

public abstract class StationEventsViewModelProvider implements dagger.internal.Factory {
    public static UseCases provideUseCases(StationEventsModule instance, ItineraryQuery page,
                                           EventQuery detail) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(page, detail));
    }
}
