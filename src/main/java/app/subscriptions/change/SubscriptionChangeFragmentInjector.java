package app.subscriptions.change;

import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment;

/**
 * Injects a SelfCareChangeSupportFragment's members; the fragment component implements it.
 */
public interface SubscriptionChangeFragmentInjector {
    void inject(SelfCareChangeSupportFragment selfCareChangeSupportFragment);
}
