package unsubscribeinjection;

import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment;

/**
 * UnsubscribeFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface UnsubscribeInjector {
    void inject(SelfCareUnsubscribeFragment selfCareUnsubscribeFragment);
}
