/*
 * Static provision helper: StationModule exposes ReleaseBikeUseCaseImpl as ReleaseBikeUseCase, and
 * checkNotNullFromProvides rejects a null return before it reaches the caller.
 */
package com.telmerio.vls.app.station;

import bike.booking.ReleaseBikeUseCase;

public abstract class StationGetterProvider implements dagger.internal.Factory {
    public static ReleaseBikeUseCase provideReleaseBike(StationModule instance,
                                                        ReleaseBikeUseCase.ReleaseBikeUseCaseImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReleaseBike(impl));
    }
}
