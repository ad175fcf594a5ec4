/*
 * Builds the ParkInteractor by passing the user location provider and the park details and status
 * use cases to ParkModule. A null result throws NullPointerException.
 */
package app.park.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import parkusecase.ParkDetailsUseCase;
import parkusecase.ParkStatusUseCase;
import userlocation.UserLocationProvider;

public final class ProvideInteractorFactory implements Factory {
    public static ParkInteractor provideInteractor(ParkModule module, UserLocationProvider locationProvider,
            ParkDetailsUseCase detailsUseCase, ParkStatusUseCase statusUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(locationProvider, detailsUseCase, statusUseCase));
    }
}
