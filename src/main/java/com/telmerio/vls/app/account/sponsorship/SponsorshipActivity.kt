/*
 * Hosts the sponsorship screen by inflating its view binding, setting it as the content view and
 * passing it to setupToolbar from SponsorshipBaseActivity.
 */
package com.telmerio.vls.app.account.sponsorship

import android.os.Bundle
import com.telmerio.vls.databinding.ActivitySponsorshipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SponsorshipActivity : SponsorshipBaseActivity() {

    private lateinit var binding: ActivitySponsorshipBinding

    override fun onPresenterRestore(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setupToolbar, because both read it.
        binding = ActivitySponsorshipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
    }

}
