/*
 * Activity that shows LoggingSettingsFragment as its whole content. It reports itself ready at
 * once and does nothing when its presenter state is restored.
 */
package com.telmerio.vls.app.settings

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity

class SettingsActivity : BaseActivity() {
    override fun isReady(): Boolean = true

    override fun onPresenterRestore(bundle: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including after recreation, so a restored fragment is swapped
        // for a new instance.
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, LoggingSettingsFragment())
            .commit()
    }
}
