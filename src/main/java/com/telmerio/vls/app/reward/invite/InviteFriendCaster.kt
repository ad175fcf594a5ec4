/*
 * Supplies the bound Fragment as InviteFriendFragment; any other fragment type throws
 * ClassCastException.
 */
package com.telmerio.vls.app.reward.invite

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object InviteFriendCaster {
    @Provides
    fun asInviteFriendFragment(fragment: Fragment) = fragment as InviteFriendFragment
}
