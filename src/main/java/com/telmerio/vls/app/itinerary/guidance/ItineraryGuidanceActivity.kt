/*
 * Hosts the itinerary guidance screen: it inflates its layout as the content view and reports
 * readiness through isReady from fullScreen, which starts true and is never changed here.
 */
package com.telmerio.vls.app.itinerary.guidance

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityItineraryGuidanceBinding

class ItineraryGuidanceActivity : BaseActivity() {
    private var fullScreen = true

    override fun isReady() = fullScreen

    override fun onPresenterRestore(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityItineraryGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
