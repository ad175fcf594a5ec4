/*
 * Hosts the sponsoring screen by injecting itself and then inflating its layout as content.
 */
package com.telmerio.vls.app.sponsoring

import android.os.Bundle
import com.telmerio.vls.databinding.ActivitySponsoringBinding
import com.telmerio.vls.app.base.ActivityInjector

class SponsoringActivity : SponsoringActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members exist for base-class setup.
        injectActivity()
        super.onCreate(savedInstanceState)

        with(ActivitySponsoringBinding.inflate(layoutInflater)) {
            setContentView(root)
        }
    }
}
