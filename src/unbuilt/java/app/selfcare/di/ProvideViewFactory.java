package app.selfcare.di;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideViewFactory implements GeneratedFactory {
    /**
     * Supplies the fragment typed as SelfCareSubscriptionProofView through the module instance
     * supplied by the caller.
     */
    public static SelfCareSubscriptionProofView provideView(SelfCareSubscriptionProofModule module,
            SelfCareSubscriptionProofFragment fragment) {
        return Checks.checkProvided(module.provideView(fragment));
    }
}
