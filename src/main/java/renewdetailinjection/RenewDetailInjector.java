package renewdetailinjection;

import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareSubscriptionRenewDetailFragment;

/**
 * SubscriptionRenewDetailFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface RenewDetailInjector {
    void inject(SelfCareSubscriptionRenewDetailFragment selfCareSubscriptionRenewDetailFragment);
}
