package app.park.di;

import factories.Checks;
import factories.GeneratedFactory;
import parkusecase.ParkStatusUseCase;

public final class ProvideParkStatusUseCaseFactory implements GeneratedFactory {
    public static ParkStatusUseCase provideParkStatusUseCase(ParkModule module, ParkStatusUseCase.Impl impl) {
        return Checks.checkProvided(module.provideParkStatusUseCase(impl));
    }
}
