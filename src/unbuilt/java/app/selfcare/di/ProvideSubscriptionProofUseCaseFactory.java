/*
 * Binds SubscriptionProofUseCase to its nested Impl class through the module. A null result is
 * rejected with NullPointerException.
 */
package app.selfcare.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import subscriptionusecase.SubscriptionProofUseCase;

public final class ProvideSubscriptionProofUseCaseFactory implements Factory {
    public static SubscriptionProofUseCase provideSubscriptionProofUseCase(SelfCareSubscriptionProofModule module,
            SubscriptionProofUseCase.Impl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionProofUseCase(impl));
    }
}
