/*
 * Supplies SubscriptionProofView by passing the SelfCareSubscriptionProofFragment to the module. A
 * null result from the module throws NullPointerException instead of being injected.
 */
package app.selfcare.di;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import subscriptionproof.SubscriptionProofView;

public abstract class ProvideViewFactory implements Factory {
    public static SubscriptionProofView provideView(SelfCareSubscriptionProofModule module,
            SelfCareSubscriptionProofFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
