package app.park.di;

import factories.Checks;
import factories.GeneratedFactory;
import parkusecase.ParkDetailsUseCase;
import parkusecase.ParkStatusUseCase;
import userlocation.UserLocationProvider;

public final class ProvideInteractorFactory implements GeneratedFactory {
    /**
     * Arguments go to the module in this order: location provider, details use case, status use
     * case. All three types differ, so a swap fails to compile.
     */
    public static ParkInteractor provideInteractor(ParkModule module, UserLocationProvider locationProvider,
            ParkDetailsUseCase detailsUseCase, ParkStatusUseCase statusUseCase) {
        return Checks.checkProvided(module.provideInteractor(locationProvider, detailsUseCase, statusUseCase));
    }
}
