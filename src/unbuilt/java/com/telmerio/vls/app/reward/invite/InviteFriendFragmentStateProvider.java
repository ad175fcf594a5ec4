package com.telmerio.vls.app.reward.invite;

public final class InviteFriendFragmentStateProvider implements bn.c_2 {
    /**
     * Returns the fragment as its InviteFriendView through the module's provideView.
     */
    public static InviteFriendView provideFragmentState(InviteModule instance,
            InviteFriendFragment fragmentState) {
        return bn.b_2.d(instance.provideView(fragmentState));
    }
}
