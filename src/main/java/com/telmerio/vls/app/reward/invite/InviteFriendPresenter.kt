/*
 * Presenter contract: a Disposable that the view asks to start an invitation.
 */
package com.telmerio.vls.app.reward.invite

import session.Disposable

interface InviteFriendPresenter : Disposable {
    fun onInviteRequested()
}
