/*
 * Static provision helper: StationModule exposes RealBikeBooking as BikeBookingUseCase; the result
 * passes through checkNotNullFromProvides, which rejects null.
 */
package com.telmerio.vls.app.station;

import bike.booking.BikeBookingUseCase;

public abstract class StationInteractorProvider implements dagger.internal.Factory {
    public static BikeBookingUseCase provideBookBike(StationModule instance,
                                                     BikeBookingUseCase.RealBikeBooking impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBookBike(impl));
    }
}
