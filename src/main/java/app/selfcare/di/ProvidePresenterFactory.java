/*
 * Supplies SubscriptionProofPresenter, the type that SelfCareSubscriptionProofFragmentMembers
 * injects, by handing SubscriptionProofPresenterImpl to the module. A null result throws
 * NullPointerException.
 */
package app.selfcare.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import subscriptionproof.SubscriptionProofPresenter;
import subscriptionproof.SubscriptionProofPresenterImpl;

public abstract class ProvidePresenterFactory implements Factory {
    public static SubscriptionProofPresenter providePresenter(SelfCareSubscriptionProofModule module,
            SubscriptionProofPresenterImpl presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
    }
}
