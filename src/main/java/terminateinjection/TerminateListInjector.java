package terminateinjection;

import com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment;

/**
 * SubscriptionTerminateListFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface TerminateListInjector {
    void inject(SelfCareSubscriptionTerminateListFragment selfCareSubscriptionTerminateListFragment);
}
