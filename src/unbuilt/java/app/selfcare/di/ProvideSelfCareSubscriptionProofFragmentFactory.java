package app.selfcare.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideSelfCareSubscriptionProofFragmentFactory implements GeneratedFactory {
    /**
     * Uses the module's static INSTANCE rather than a module parameter. The Fragment argument is
     * passed straight through to the module.
     */
    public static SelfCareSubscriptionProofFragment provideSelfCareSubscriptionProofFragment(Fragment fragment) {
        return Checks.checkProvided(
                SelfCareSubscriptionProofFragmentModule.INSTANCE.provideSelfCareSubscriptionProofFragment(fragment));
    }
}
