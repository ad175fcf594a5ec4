/*
 * Hosts the statistics screen: onCreate inflates the view binding, makes its root the content view
 * and has setupToolbar configure the toolbar with the back button enabled.
 */
package com.telmerio.vls.app.statistics

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityStatisticsBinding

class StatisticsActivity : StatisticsActivityBase() {

    private lateinit var binding: ActivityStatisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupLayout(binding, true)
    }

    override fun onPresenterRestore(bundle: Bundle?) {
    }
}

/**
 * Private to this file, it forwards both arguments unchanged to setupToolbar.
 */
private fun StatisticsActivity.setupLayout(binding: androidx.viewbinding.ViewBinding, enableBackButton: Boolean) =
    setupToolbar(binding, enableBackButton)
