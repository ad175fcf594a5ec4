/*
 * Hosts the park detail screen: onCreate inflates ActivityParkBinding as the content view and sets
 * up its toolbar, and a presenter restore without authentication rebuilds the options menu.
 */
package com.telmerio.vls.app.park

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityParkBinding

class ParkActivity : BaseActivity() {

    private var menuEnabled: Boolean = false

    override fun isReady(): Boolean = this.menuEnabled

    override fun onPresenterRestore(bundle: Bundle?) {
        // Makes onPrepareOptionsMenu run again for a signed-out user.
        if (!state.state.isAuthenticated) {
            invalidateOptionsMenu()
        }
    }

    private lateinit var binding: ActivityParkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityParkBinding.inflate(this.layoutInflater).also {
            this.binding = it
            this.setContentView(it.root)
            setupToolbar(binding, true)
        }
    }

}
