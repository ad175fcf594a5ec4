package com.telmerio.vls.app.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // replace keeps a single LoggingSettingsFragment in the content root.
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, LoggingSettingsFragment())
            .commit()
    }
}
