package app.selfcare.di;

import factories.Checks;
import factories.GeneratedFactory;
import salesusecase.LoadSalesUseCase;
import selfcarerepository.SelfCareRepository;
import subscriptionusecase.SubscriptionProofUseCase;

public final class ProvideInteractorFactory implements GeneratedFactory {
    /**
     * Arguments go to the module in this order: sales use case, repository, proof use case. All
     * three types differ, so a reordering mistake fails to compile.
     */
    public static SelfCareSubscriptionProofInteractor provideInteractor(SelfCareSubscriptionProofModule module,
            LoadSalesUseCase loadSalesUseCase, SelfCareRepository repository,
            SubscriptionProofUseCase subscriptionProofUseCase) {
        return Checks.checkProvided(module.provideInteractor(loadSalesUseCase, repository, subscriptionProofUseCase));
    }
}
