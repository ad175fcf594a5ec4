/*
 * Hosts the payments screen. It inflates its view binding, sets it as the content view and sets up
 * the toolbar with the flag true. It restores nothing from the presenter bundle.
 */
package com.telmerio.vls.app.payments

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityPaymentsBinding

class PaymentsActivity : PaymentsBaseActivity() {

    private lateinit var binding: ActivityPaymentsBinding

    override fun onPresenterRestore(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar(binding, true)
    }
}
