package renewinjection;

import com.telmerio.vls.app.selfcare.subscription.renew.SelfCareSubscriptionRenewListFragment;

/**
 * SubscriptionRenewListFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface RenewListInjector {
    void inject(SelfCareSubscriptionRenewListFragment selfCareSubscriptionRenewListFragment);
}
