package com.telmerio.vls.app.reward.invite;

/**
 * Injects an InviteFriendActivity's members; the component from generatedComponent() is cast to this.
 */
public interface InviteFriendActivityInjector {
    void inject(InviteFriendActivity activity);
}
