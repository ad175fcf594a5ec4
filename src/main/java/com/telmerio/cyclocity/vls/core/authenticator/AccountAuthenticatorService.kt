/*
 * Bound Android service that hands the system the binder of an injected AccountAuthenticator;
 * injection must happen before onBind.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.content.Intent
import android.os.IBinder

import javax.inject.Inject

class AccountAuthenticatorService : BaseAccountAuthenticatorService() {

    @Inject
    lateinit var accountAuthenticator: AccountAuthenticator

    override fun onBind(intent: Intent): IBinder {
        return accountAuthenticator.iBinder
    }
}
