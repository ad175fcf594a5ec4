/*
 * Static provision helper: StationEventsModule exposes GetEventDetailsUseCaseImpl under the
 * EventQuery type, and checkNotNullFromProvides rejects a null result rather than returning it.
 */
package com.telmerio.vls.app.stationevents;

import com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl.GetEventDetailsUseCaseImpl;
import query.EventQuery;

public abstract class StationEventsDetailsProvider implements dagger.internal.Factory {
    public static EventQuery provideGetEventDetailsUseCase(StationEventsModule instance,
                                                           GetEventDetailsUseCaseImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetEventDetailsUseCase(impl));
    }
}
