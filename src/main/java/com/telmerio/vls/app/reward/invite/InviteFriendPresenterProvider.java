/*
 * Binds InviteFriendPresenterImpl to InviteFriendPresenter through InviteModule.providePresenter,
 * throwing NullPointerException when that returns null.
 */
package com.telmerio.vls.app.reward.invite;

public abstract class InviteFriendPresenterProvider implements dagger.internal.Factory {
    public static InviteFriendPresenter providePresenter(InviteModule instance,
            InviteFriendPresenterImpl presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
