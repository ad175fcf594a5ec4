/*
 * Hosts the station events screen: it inflates its layout, then sets up the toolbar from that
 * binding.
 */
package com.telmerio.vls.app.stationevents

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityStationEventsBinding

class StationEventsActivity : StationEventsActivityBase() {

    private lateinit var binding: ActivityStationEventsBinding
    private var useBackNavigation: Boolean = false

    /**
     * Reports the flag, which starts false and is never changed in this class.
     */
    override fun isReady(): Boolean = useBackNavigation

    /**
     * Nothing is restored at activity level.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStationEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so that the toolbar views are already on screen.
        setupToolbar(binding, true)
    }
}
