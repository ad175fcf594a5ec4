package app.selfcare.di;

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;

import factories.Checks;
import factories.GeneratedFactory;
import salesusecase.LoadSalesUseCase;

public final class ProvideLoadSalesUseCaseFactory implements GeneratedFactory {
    /**
     * Takes the implementation from the domain package and returns it typed as the
     * LoadSalesUseCase interface.
     */
    public static LoadSalesUseCase provideLoadSalesUseCase(SelfCareSubscriptionProofModule module,
            LoadSalesUseCaseImpl impl) {
        return Checks.checkProvided(module.provideLoadSalesUseCase(impl));
    }
}
