/*
 * Builds the subscription-proof interactor through the module from the three types the
 * neighbouring factories produce: the sales-loading use case, the self-care repository and the
 * subscription-proof use case. A null result throws NullPointerException.
 */
package app.selfcare.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import salesusecase.LoadSalesUseCase;
import selfcarerepository.SelfCareRepository;
import subscriptionusecase.SubscriptionProofUseCase;

public final class ProvideInteractorFactory implements Factory {
    public static SelfCareSubscriptionProofInteractor provideInteractor(SelfCareSubscriptionProofModule module,
            LoadSalesUseCase loadSalesUseCase, SelfCareRepository repository,
            SubscriptionProofUseCase subscriptionProofUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(loadSalesUseCase, repository, subscriptionProofUseCase));
    }
}
