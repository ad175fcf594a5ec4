package com.telmerio.vls.app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.util2.AppSettingsKeys
import com.telmerio.vls.app.howto.HowToActivity
import com.telmerio.vls.app.sponsoring.SponsoringActivity
import com.telmerio.vls.ljubljana.R
import preferences.PreferenceStore

/**
 * The launcher. It only hosts NavigationFragment, which holds the tabs and their NavHost.
 */
class NavigationActivity : NavigationActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.navigation_container })
        // On recreation the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.navigation_container, NavigationFragment())
                .commit()
            // Above the shell: the how-to until it has been shown once, then the sponsor's welcome
            // picture, which closes by itself.
            if (!PreferenceStore.get(AppSettingsKeys.howToShownKey, false)) startActivity(Intent(this, HowToActivity::class.java))
            startActivity(Intent(this, SponsoringActivity::class.java))
        }
    }

    /**
     * A notification or a tab request reaching the running shell is handed to the fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.navigation_container) as? NavigationFragment)
            ?.handleIntent(intent)
    }
}
