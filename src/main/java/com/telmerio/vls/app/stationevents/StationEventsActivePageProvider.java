/*
 * Static provision helper: StationEventsModule exposes GetActivePageUseCaseImpl under the
 * ItineraryQuery type, and checkNotNullFromProvides rejects a null result before returning it.
 */
package com.telmerio.vls.app.stationevents;

import com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl.GetActivePageUseCaseImpl;
import query.ItineraryQuery;

public abstract class StationEventsActivePageProvider implements dagger.internal.Factory {
    public static ItineraryQuery provideGetActivePageUseCase(StationEventsModule instance,
                                                             GetActivePageUseCaseImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetActivePageUseCase(impl));
    }
}
