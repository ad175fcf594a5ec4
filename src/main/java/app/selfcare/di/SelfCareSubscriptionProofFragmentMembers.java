/*
 * Writes the presenter straight into the fragment's field without a null check. This class is in
 * another package and does not extend the fragment, so that field must be public.
 */
package app.selfcare.di;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;
import subscriptionproof.SubscriptionProofPresenter;

public final class SelfCareSubscriptionProofFragmentMembers {
    public static void injectPresenter(SelfCareSubscriptionProofFragment fragment,
            SubscriptionProofPresenter presenter) {
        fragment.presenter = presenter;
    }
}
