/*
 * Hosts the invite screen: onCreate inflates ActivityInviteFriendBinding, sets its root as content
 * and passes it to setupToolbar with true, while onPresenterRestore ignores the bundle.
 */
package com.telmerio.vls.app.reward.invite

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityInviteFriendBinding

class InviteFriendActivity : InviteFriendActivityBase() {

    private lateinit var binding: ActivityInviteFriendBinding

    override fun onPresenterRestore(bundle: Bundle?) {
        /*no op*/
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityInviteFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
    }
}
