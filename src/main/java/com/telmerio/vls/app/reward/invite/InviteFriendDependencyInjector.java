/*
 * Writes an InviteFriendPresenter directly into an InviteFriendFragment's presenter field for
 * member injection.
 */
package com.telmerio.vls.app.reward.invite;

public final class InviteFriendDependencyInjector {

    public static void injectPresenter(InviteFriendFragment fragment, InviteFriendPresenter presenter) {
        fragment.presenter = presenter;
    }
}
