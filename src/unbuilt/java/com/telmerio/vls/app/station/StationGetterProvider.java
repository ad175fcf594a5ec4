package com.telmerio.vls.app.station;

import bike.booking.ReleaseBikeUseCase;

public final class StationGetterProvider implements bn.c_2 {
    /**
     * The module exposes ReleaseBikeUseCaseImpl through the ReleaseBikeUseCase interface returned
     * here.
     */
    public static ReleaseBikeUseCase provideReleaseBike(StationModule instance,
                                                        ReleaseBikeUseCase.ReleaseBikeUseCaseImpl impl) {
        return bn.b_2.d(instance.provideReleaseBike(impl));
    }
}
