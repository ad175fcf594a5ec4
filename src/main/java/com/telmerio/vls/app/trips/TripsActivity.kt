/*
 * Activity for the trips screen that inflates its view binding, sets it as content and configures
 * the toolbar through the base class.
 */
package com.telmerio.vls.app.trips

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityTripsBinding

class TripsActivity : TripsBaseActivity() {

    private lateinit var binding: ActivityTripsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTripsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar(binding, true)
    }

    /**
     * Nothing is restored from the bundle here.
     */
    override fun onPresenterRestore(bundle: Bundle?) {

    }
}
