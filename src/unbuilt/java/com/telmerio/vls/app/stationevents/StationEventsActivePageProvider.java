package com.telmerio.vls.app.stationevents;

import com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl.GetActivePageUseCaseImpl;
import query.ItineraryQuery;

public final class StationEventsActivePageProvider implements bn.c_2 {
    /**
     * The module exposes GetActivePageUseCaseImpl as an ItineraryQuery. Callers see only the query
     * type.
     */
    public static ItineraryQuery provideGetActivePageUseCase(StationEventsModule instance,
                                                             GetActivePageUseCaseImpl impl) {
        return bn.b_2.d(instance.provideGetActivePageUseCase(impl));
    }
}
