/*
 * Provides the InviteFriendFragment as an InviteFriendView through InviteModule.provideView; a
 * null result throws NullPointerException.
 */
package com.telmerio.vls.app.reward.invite;

public abstract class InviteFriendFragmentStateProvider implements dagger.internal.Factory {
    public static InviteFriendView provideFragmentState(InviteModule instance,
            InviteFriendFragment fragmentState) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragmentState));
    }
}
