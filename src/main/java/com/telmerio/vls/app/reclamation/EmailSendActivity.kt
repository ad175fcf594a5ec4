/*
 * Hosts the complaint mail screen: on creation it inflates its view binding, sets it as the
 * content view and passes it to the base toolbar setup, while isReady reports the backEnabled
 * flag, which starts true.
 */
package com.telmerio.vls.app.reclamation

import android.os.Bundle

import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityEmailSendBinding

class EmailSendActivity : BaseActivity() {
    private lateinit var binding: ActivityEmailSendBinding
    private var backEnabled = true

    override fun onPresenterRestore(bundle: Bundle?) {

    }

    override fun isReady(): Boolean {
        return backEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
    }
}
