package com.telmerio.vls.app.reward.invite

import androidx.fragment.app.Fragment

object InviteFriendCaster {
    /**
     * Unchecked cast; throws ClassCastException for any other fragment type.
     */
    fun asInviteFriendFragment(fragment: Fragment) = fragment as InviteFriendFragment
}
