package selfcareinjection;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment;

/**
 * SubscriptionTerminateCommentFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SelfCareInjector {
    void inject(SelfCareSubscriptionTerminateCommentFragment selfCareSubscriptionTerminateCommentFragment);
}
