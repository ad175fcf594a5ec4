/*
 * Static provision helper: StationBindings exposes StationBikesUseCaseImpl as StationBikesUseCase;
 * checkNotNullFromProvides rejects a null return.
 */
package com.telmerio.vls.app.station;

import bike.booking.StationBikesUseCase;

public abstract class StationBindingProviderE implements dagger.internal.Factory {
    public static StationBikesUseCase provideLoadStation(StationBikesUseCase.StationBikesUseCaseImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StationBindings.INSTANCE.provideLoadStation(impl));
    }
}
