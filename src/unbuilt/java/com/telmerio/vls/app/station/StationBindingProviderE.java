package com.telmerio.vls.app.station;

import bike.booking.StationBikesUseCase;

public final class StationBindingProviderE implements dagger.internal.Factory {
    /**
     * Uses the StationBindings singleton rather than a module instance.
     */
    public static StationBikesUseCase provideLoadStation(StationBikesUseCase.StationBikesUseCaseImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StationBindings.INSTANCE.provideLoadStation(impl));
    }
}
