/*
 * Hosts the FAQ screen: onCreate sets the layout and toolbar, and onPresenterRestore places a
 * FaqsFragment in the container, passing the launching intent's extras on as its arguments.
 */
package com.telmerio.vls.app.faqs

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityFaqsBinding
import com.telmerio.vls.ljubljana.R

class FaqsActivity : HiltFaqsActivity() {

    private lateinit var binding: ActivityFaqsBinding
    private lateinit var actionBarBinding: ActionBarLayoutBinding

    /**
     * Never changed here, so isReady always reports true.
     */
    private var backEnabled: Boolean = true

    private fun setupToolbar() {
        setSupportActionBar(actionBarBinding.toolbar)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(drawable)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun isReady(): Boolean {
        return backEnabled
    }

    /**
     * Replaces rather than adds, so repeated calls leave a single FaqsFragment in the container.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.faqs_container,
                FaqsFragment().apply {
                    arguments = intent.extras
                }
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqsBinding.inflate(layoutInflater)
        // The toolbar layout is bound from the activity's own root, so it must be part of the
        // activity layout.
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)

        setContentView(binding.root)
        setupToolbar()
    }
}
