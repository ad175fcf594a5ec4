package com.telmerio.vls.app.reward.invite;

public interface InviteFriendFragmentInjector {
    /**
     * Injects an InviteFriendFragment's members; the component from generatedComponent() is cast to this.
     */
    void inject(InviteFriendFragment activity);
}
