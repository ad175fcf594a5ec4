package app.park.di;

import factories.Checks;
import factories.GeneratedFactory;
import parkusecase.ParkDetailsUseCase;

public final class ProvideParkDetailsUseCaseFactory implements GeneratedFactory {
    /**
     * Hands ParkDetailsUseCase.Impl to the module, which returns it typed as the interface.
     */
    public static ParkDetailsUseCase provideParkDetailsUseCase(ParkModule module, ParkDetailsUseCase.Impl impl) {
        return Checks.checkProvided(module.provideParkDetailsUseCase(impl));
    }
}
