/*
 * Member-injection entry point for SelfCareSubscriptionProofFragment; BasePresenterHost implements
 * it.
 */
package app.selfcare.di;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment;

public interface SelfCareSubscriptionProofInjector {
    void inject(SelfCareSubscriptionProofFragment fragment);
}
