package app.subscriptions.change;

import com.telmerio.vls.app.selfcare.subscription.change.SelfCareSubscriptionChangeListFragment;

/**
 * Injects a SelfCareSubscriptionChangeListFragment's members; the fragment component implements it.
 */
public interface SubscriptionChangeFragmentInjector {
    void inject(SelfCareSubscriptionChangeListFragment selfCareSubscriptionChangeListFragment);
}
