package com.telmerio.vls.app.station;

import bike.booking.StationBikesUseCase;

public final class StationBindingProviderE implements bn.c_2 {
    /**
     * Uses the StationBindings singleton rather than a module instance.
     */
    public static StationBikesUseCase provideLoadStation(StationBikesUseCase.StationBikesUseCaseImpl impl) {
        return bn.b_2.d(StationBindings.INSTANCE.provideLoadStation(impl));
    }
}
