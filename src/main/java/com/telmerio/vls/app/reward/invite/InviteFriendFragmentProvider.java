/*
 * Supplies the Fragment as an InviteFriendFragment via InviteFriendCaster, failing with
 * NullPointerException if the conversion returns null.
 */
package com.telmerio.vls.app.reward.invite;

import androidx.fragment.app.Fragment;

public abstract class InviteFriendFragmentProvider implements dagger.internal.Factory {
    public static InviteFriendFragment provideFragment(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InviteFriendCaster.INSTANCE.asInviteFriendFragment(fragment));
    }
}
