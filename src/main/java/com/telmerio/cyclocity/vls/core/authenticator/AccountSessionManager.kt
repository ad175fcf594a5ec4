/*
 * Contract AccountAuthenticator relies on: open sign-in from a fragment, context or activity,
 * track the current activity, and read the refresh token and cached token stored per account.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.Account
import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import session.Installation

interface AccountSessionManager : Installation {

    fun showSignInUI(fragment: Fragment, forResult: Boolean = true)

    fun showSignInUI(context: Context, forResult: Boolean = true)

    fun detachActivity(activity: Activity?)

    fun showSignInUI(activity: Activity, forResult: Boolean = true)

    fun attachActivity(activity: Activity?)

    fun getRefreshToken(account: Account): String?

    fun getCachedToken(account: Account): String?

    fun invalidateToken(authToken: String?)

}
