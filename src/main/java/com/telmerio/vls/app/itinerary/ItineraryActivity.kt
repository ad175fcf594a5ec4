/*
 * Shows the itinerary layout, reports itself ready, and restores no presenter state.
 */
package com.telmerio.vls.app.itinerary

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityItineraryBinding

class ItineraryActivity : BaseActivity() {

    /**
     * Nothing here changes this flag, so isReady always returns true.
     */
    private var ready = true

    override fun isReady(): Boolean = ready

    /**
     * Left empty because there is no presenter state to restore.
     */
    override fun onPresenterRestore(bundle: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ActivityItineraryBinding.inflate(layoutInflater).root)
    }
}
