/*
 * Base for the sign-in screen that AccountAuthenticator launches. It takes the
 * AccountAuthenticatorResponse from the launching intent. On finish it passes the bundle from
 * setAuthResult to the waiting AccountManager caller, or a cancel error if none was set.
 * Subclasses must call setAuthResult before finish to report a successful sign-in.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.matomo.sdk.extra.MatomoApplication
import com.telmerio.vls.ljubljana.R.string as AppStrings

abstract class AuthenticatorActivity : AppCompatActivity() {

    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null

    private var result: Bundle? = null

    private val subscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()

    val matomoTracker : org.matomo.sdk.Tracker
        get() {

            // The application class must be a MatomoApplication, otherwise this cast throws.
            return (application as MatomoApplication).tracker
        }

    fun setAuthResult(result: Bundle) {
        this.result = result
    }

    override fun finish() {
        if (result != null) {
            accountAuthenticatorResponse?.onResult(result)
        } else {
            accountAuthenticatorResponse?.onError(
                AccountManager.ERROR_CODE_CANCELED, getString(
                    AppStrings.authCanceled
                )
            )
        }
        // Clearing it keeps a second finish call from answering the same request again.
        accountAuthenticatorResponse = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Tells the framework the request is still in progress while the user fills in the screen.
        accountAuthenticatorResponse?.onRequestContinued()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }
}
