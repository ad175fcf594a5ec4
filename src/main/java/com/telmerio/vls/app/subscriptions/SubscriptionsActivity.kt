/*
 * Hosts the subscriptions screen: it inflates the view binding, sets it as content and sets up the
 * toolbar through the base class.
 */
package com.telmerio.vls.app.subscriptions

import android.os.Bundle
import com.telmerio.vls.databinding.ActivitySubscriptionsBinding

class SubscriptionsActivity: SubscriptionsActivityBase() {

    private lateinit var binding: ActivitySubscriptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
    }

    /**
     * Nothing is read back from the bundle here.
     */
    override fun onPresenterRestore(bundle: Bundle?) {
    }
}
