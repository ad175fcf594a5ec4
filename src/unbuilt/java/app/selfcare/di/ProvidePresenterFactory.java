package app.selfcare.di;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvidePresenterFactory implements GeneratedFactory {
    /**
     * Exposes SelfCareSubscriptionProofPresenterImpl as the presenter interface through the given
     * module.
     */
    public static SelfCareSubscriptionProofPresenter providePresenter(SelfCareSubscriptionProofModule module,
            SelfCareSubscriptionProofPresenterImpl presenter) {
        return Checks.checkProvided(module.providePresenter(presenter));
    }
}
