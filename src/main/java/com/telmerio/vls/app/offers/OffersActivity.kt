/*
 * Hosts the offers list. It inflates its layout, sets up the toolbar and takes its title from the
 * offer group in the launching intent. It then places one OffersFragment in the container, tagged
 * with its class name. That tag lets onActivityResult find the fragment again and reload its
 * offers, but only while the fragment is visible.
 */
package com.telmerio.vls.app.offers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity
import app.bundle.groupOffers
import app.ui.AnalyticsTracker
import com.telmerio.vls.databinding.ActivityOffersBinding
import com.telmerio.vls.ljubljana.R

class OffersActivity : BaseActivity() {
    private var locked: Boolean = false

    private lateinit var binding: ActivityOffersBinding

    override fun isReady(): Boolean {
        return locked
    }

    override fun attachPresenter() {
        AnalyticsTracker.trackEvent(getTracker(), "Visite", "Page", "Offer Group")
    }

    override fun onPresenterRestore(savedInstantState: Bundle?) {
        val f = OffersFragment()
        // replace rather than add leaves at most one fragment in the container, under the tag that
        // onActivityResult searches for.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, f, OffersFragment::class.java.name)
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // && binds tighter than ||, so each request code is paired with its own RESULT_OK check.
        // For example, 10003 with RESULT_CANCELED reloads nothing.
        if (requestCode == 5000 && resultCode == Activity.RESULT_OK
                || requestCode == 10003 && resultCode == Activity.RESULT_OK
                || requestCode == 10023 && resultCode == Activity.RESULT_OK) {
            supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)
                    ?.let { it as? OffersFragment }?.let {
                        if (it.isVisible) {
                            it.reloadOffers()
                        }
                    }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding, true)
        intent.groupOffers?.let {
            title = it.title
        }
    }
}
