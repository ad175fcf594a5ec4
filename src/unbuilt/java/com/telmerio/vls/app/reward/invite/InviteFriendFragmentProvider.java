package com.telmerio.vls.app.reward.invite;

import androidx.fragment.app.Fragment;

public final class InviteFriendFragmentProvider implements bn.c_2 {
    /**
     * Casts fragment through InviteFriendCaster, then passes the result through b_2.d.
     */
    public static InviteFriendFragment provideFragment(Fragment fragment) {
        return bn.b_2.d(InviteFriendCaster.INSTANCE.asInviteFriendFragment(fragment));
    }
}
