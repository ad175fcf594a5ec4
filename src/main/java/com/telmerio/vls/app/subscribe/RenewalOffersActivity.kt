/*
 * Shows the renewal offers screen. onCreate inflates the binding and sets up the toolbar.
 * onPresenterRestore then places an OffersFragment in R.id.container, passing the intent extras as
 * its arguments, and sets the views from those same extras. The binding is assigned only in
 * onCreate, so onPresenterRestore and showFallbackView must run after it or the lateinit access
 * throws.
 */
package com.telmerio.vls.app.subscribe

import android.os.Bundle
import android.view.View
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.databinding.ActivityRenewalOffersBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.getShowSubtitle
import app.bundle.getUseMigrationOffer

class RenewalOffersActivity : RenewalOffersActivityBase() {
    private lateinit var binding: ActivityRenewalOffersBinding
    /**
     * Never reassigned in this class, so isReady always returns true.
     */
    private var renewalEnabled = true

    override fun isReady(): Boolean = renewalEnabled

    private fun setupViews() {
        this.binding.e.setOnClickListener { onCloseClicked(it) }
        // Get info subtitle visibility
        val visibility = intent.extras?.getShowSubtitle() ?: false
        // Get migration title visibility
        val showMigrationTitle = intent.extras?.getUseMigrationOffer() ?: false
        // Info subtitle
        this.binding.h.visibility = if (visibility) View.GONE else View.VISIBLE
        this.binding.f.visibility = View.VISIBLE // show offers fragment
        this.binding.d.visibility = View.GONE // hide fallback view
        // The migration flag also replaces the activity title. It sets a migration string on the
        // subtitle view, which appears only if the earlier visibility check left that view
        // visible.
        if (showMigrationTitle) {
            setTitle(R.string.title_activity_subscribe)
            binding.i.visibility = View.GONE
            binding.h.setText(R.string.offers_renewal_subtitle_migration)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * Reverses the two visibilities set in setupViews, so the later of the two calls decides which
     * view shows.
     */
    fun showFallbackView() {
        this.binding.f.visibility = View.GONE
        this.binding.d.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewalOffersBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        setupToolbar(binding, true)
    }

    /**
     * replace rather than add, so a repeated restore swaps the fragment instead of stacking
     * another in the container.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, OffersFragment().apply {
                    arguments = intent.extras
                    setEligibilityVisible(true)
                    setLoadingVisible(true)
                })
                .commit()
        setupViews()
    }
}
