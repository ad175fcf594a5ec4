/*
 * Connects the app to Android's account framework. When the system asks for an account or a token,
 * it returns either a finished token bundle or an intent that opens the sign-in screen registered
 * on AccountSessionManager. getAuthToken first looks for a cached token, then trades the stored
 * refresh token for a new id token through UserApi, blocking the calling thread. Network failures
 * become NetworkErrorException so the failure is reported as a network error. Every other failure
 * leads to sign-in. hasFeatures always answers false.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException

import app.api.UserApi

class AccountAuthenticator constructor(
    private val context: Context,
    private val accountManager: AccountSessionManager,
    private val identitiesRepository: UserApi
) : AbstractAccountAuthenticator(context) {

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? {
        return null
    }

    /**
     * Only the token type served by getAuthToken gets a fixed label. Any other type is echoed with
     * a suffix, so "x" becomes "x (Label)".
     */
    override fun getAuthTokenLabel(authTokenType: String): String {
        return if (authTokenType == "vls.taknv1") {
            "VLS Takn V1"
        } else authTokenType + " (Label)"
    }

    @Throws(NetworkErrorException::class)
    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        requiredFeatures: Array<out String>
    ): Bundle {
        val result = Bundle()
        // Reports that the account lacks the requested features, whatever was asked, including an
        // empty array.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // signInUIClass must be registered before the framework calls this. In
        // AccountSessionManagerImpl it is a lateinit property, so reading it earlier throws.
        val intent =
            Intent(context, accountManager.signInUIClass).apply {
                // Carrying the response lets AuthenticatorActivity answer this request with a
                // result or a cancellation when it finishes.
                putExtra(
                    AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                    response
                )
                putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                // A plain string key that the sign-in screen has to read with the same text.
                // authTokenType may be null here.
                putExtra("AUTH_TOKEN_TYPE_KEY", authTokenType)
            }
        // A bundle holding only KEY_INTENT tells AccountManager to start that screen instead of
        // completing the request now.
        return Bundle().apply {
            putParcelable(AccountManager.KEY_INTENT, intent)
        }

    }

    @Throws(NetworkErrorException::class)
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        return Bundle().apply {
            // Only one token type is served. Any other type gets an error-message bundle with
            // neither a token nor an intent.
            when (authTokenType) {
                "vls.taknv1" -> {

                    var token: String? = accountManager.getCachedToken(account)
                    // No cached token: exchange the stored refresh token for a new one
                    if (token == null) {
                        // Stays null when no refresh token is stored or the exchange yields no
                        // idToken. That case falls through to the sign-in intent below; a network
                        // failure throws NetworkErrorException instead, so the caller can retry.
                        token = try {
                            // onErrorComplete turns every error except RetrofitNetworkException
                            // into an empty result, so blockingGet yields null. A
                            // RetrofitNetworkException stays an error and is caught below.
                            accountManager.getRefreshToken(account)
                                ?.let { refreshToken ->
                                    identitiesRepository.getIdentityToken(refreshToken)
                                        .onErrorComplete { it !is RetrofitNetworkException }
                                        .blockingGet()
                                }
                                ?.idToken
                        } catch (e: RetrofitNetworkException) {
                            throw NetworkErrorException(e)
                        }

                    }
                    if (token != null) {
                        // These three keys make up a successful token result, which
                        // AccountManager.blockingGetAuthToken in AccountSessionManagerImpl
                        // receives.
                        putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                        putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                        putString(AccountManager.KEY_AUTHTOKEN, token)
                    } else {
                        // Unlike the addAccount intent, this one also carries the existing
                        // account's name and takes its type from the account.
                        val intent =
                            Intent(context, accountManager.signInUIClass).apply {
                                putExtra(
                                    AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                                    response
                                )
                                putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                                putExtra("AUTH_TOKEN_TYPE_KEY", authTokenType)
                                putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                            }
                        putParcelable(AccountManager.KEY_INTENT, intent)
                    }
                }
                else -> {
                    putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType")
                }
            }
        }
    }
}
