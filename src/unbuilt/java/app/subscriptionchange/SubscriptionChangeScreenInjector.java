package app.subscriptionchange;

import com.telmerio.vls.app.selfcare.subscription.change.detail.SelfCareSubscriptionChangeDetailFragment;

/**
 * Injects a SelfCareSubscriptionChangeDetailFragment's members; the fragment component implements it.
 */
public interface SubscriptionChangeScreenInjector {
    void inject(SelfCareSubscriptionChangeDetailFragment selfCareSubscriptionChangeDetailFragment);
}
