package app.selfcare.di;

import factories.Checks;
import factories.GeneratedFactory;
import subscriptionusecase.SubscriptionProofUseCase;

public final class ProvideSubscriptionProofUseCaseFactory implements GeneratedFactory {
    /**
     * Hands SubscriptionProofUseCase.Impl to the module, which returns it typed as the interface.
     */
    public static SubscriptionProofUseCase provideSubscriptionProofUseCase(SelfCareSubscriptionProofModule module,
            SubscriptionProofUseCase.Impl impl) {
        return Checks.checkProvided(module.provideSubscriptionProofUseCase(impl));
    }
}
