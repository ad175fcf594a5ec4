package com.telmerio.vls.app.station;

import bike.booking.BikeBookingUseCase;

public final class StationInteractorProvider implements bn.c_2 {
    /**
     * The module exposes RealBikeBooking through the BikeBookingUseCase interface returned here.
     */
    public static BikeBookingUseCase provideBookBike(StationModule instance,
                                                     BikeBookingUseCase.RealBikeBooking impl) {
        return bn.b_2.d(instance.provideBookBike(impl));
    }
}
