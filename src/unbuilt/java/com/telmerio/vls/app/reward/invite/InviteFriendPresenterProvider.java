package com.telmerio.vls.app.reward.invite;

public final class InviteFriendPresenterProvider implements bn.c_2 {
    /**
     * Binds InviteFriendPresenterImpl as InviteFriendPresenter through the module.
     */
    public static InviteFriendPresenter providePresenter(InviteModule instance,
            InviteFriendPresenterImpl presenter) {
        return bn.b_2.d(instance.providePresenter(presenter));
    }
}
