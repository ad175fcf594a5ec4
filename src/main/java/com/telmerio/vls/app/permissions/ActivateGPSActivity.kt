/*
 * Screen asking the user to turn on location services, with a button that hands the system
 * location-settings intent to FileSaver.launchChooser and a text that skips the step. Each path
 * sets a result for the caller before closing: 2 after opening settings, or RESULT_OK when
 * skipped. Both paths go through the overridden finish, so every exit plays the fast fade
 * animations.
 */
package com.telmerio.vls.app.permissions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.databinding.ActivityActivateGpsBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.gpsStringId
import app.util2.FileSaver

class ActivateGPSActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    private lateinit var binding: ActivityActivateGpsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_gps)

        binding = ActivityActivateGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        binding.activateButton.setOnClickListener {
            openLocationSettings(it)
        }

        // The caller may supply its own label for the skip action
        binding.skipText.text = getString(intent.gpsStringId ?: R.string.skip_this_step)

        binding.skipText.setOnClickListener {
            confirmAndFinish(it)
        }
    }

    private fun openLocationSettings(view: View) {
        val locationSettings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        FileSaver.launchChooser(this, locationSettings)
        // Code 2 lets the caller tell this path apart from the skip path's RESULT_OK.
        setResult(2)
        finish()
    }

    private fun confirmAndFinish(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object
}
