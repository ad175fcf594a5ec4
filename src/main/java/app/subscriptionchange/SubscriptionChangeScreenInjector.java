package app.subscriptionchange;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

/**
 * Injects a SelfCareChangeSupportDetailFragment's members; the fragment component implements it.
 */
public interface SubscriptionChangeScreenInjector {
    void inject(SelfCareChangeSupportDetailFragment selfCareChangeSupportDetailFragment);
}
