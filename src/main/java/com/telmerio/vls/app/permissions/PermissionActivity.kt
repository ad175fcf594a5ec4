/*
 * Activity that exists only to run one system permission prompt: on create it has the injected
 * checker launch the request named by its intent extra, then passes the result back to the checker
 * and closes with a fade.
 */
package com.telmerio.vls.app.permissions

import android.os.Bundle
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class PermissionActivity : PermissionActivityBase() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    @Inject
    lateinit var mChecker: PermissionChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mChecker.launchSystemRequest(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mChecker.handleResult(requestCode, grantResults)
        finish()
    }
}
