/*
 * Keeps the user session in Android's AccountManager, with one account per email of the app's
 * account type. The id token is stored as the auth token, while the refresh token, a UUID and
 * Bluetooth preferences live in user data. saveAccount leaves only the saved account with the
 * selection mark, and most getters act on that selected account, returning null or false when none
 * is selected. token goes through blockingGetAuthToken, which may call AccountAuthenticator and
 * wait on the network, so it must not run on the main thread. Sign-in screens are started from the
 * registered signInUIClass, and an attached activity is preferred over a plain context.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment

import auth.OpenIDPayload as OpenIdPayload
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import java.io.IOException
import java.util.UUID
import jwt.ExpiringToken
import com.telmerio.vls.ljubljana.R.string as AppStrings
import ui.extensions.getSourceClass
import ui.extensions.putSourceClass

class AccountSessionManagerImpl(
    private val context: Context
) : AccountSessionManager {

    /**
     * Set by registerSignInUIClass. Reading it before that, from a showSignInUI overload or from
     * AccountAuthenticator, throws UninitializedPropertyAccessException.
     */
    override lateinit var signInUIClass: Class<*>
    private val accountManager = AccountManager.get(context)
    /**
     * Every lookup here filters by this type, so accounts of other types are never seen.
     */
    val accountType: String = context.getString(AppStrings.accountType)
    /**
     * Set by attachActivity and cleared by detachActivity. showSignInUI(Context) prefers it over
     * the context it is given.
     */
    private var activity: Activity? = null

    /**
     * With notifyAuthFailure set to true, an authenticator answer that carries a sign-in intent
     * yields null plus a system notification. A NetworkErrorException from AccountAuthenticator
     * arrives here as an IOException. All three failures are logged and mapped to null.
     */
    fun blockingFetchToken(account: Account): String? {

        try {
           return accountManager.blockingGetAuthToken(account, AUTH_TOKEN_TYPE, true)
        } catch (e: OperationCanceledException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
        } catch (e: IOException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
        } catch (e: AuthenticatorException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
        }
        return null

    }

    /**
     * Returns the first account of the type whose selection mark is set, or null if none has it.
     * findSelectedAccount does the same scan.
     */
    val selectedAccount: Account?
        get() {
            val accounts = accountManager.getAccountsByType(accountType)
            for (i in accounts.indices) {
                if (isSelected(accounts[i])) {
                    return accounts[i]
                }
            }
            return null
        }

    fun findSelectedAccount(): Account? {
        val accounts = accountManager.getAccountsByType(accountType)
        for (i in accounts.indices) {
            if (isSelected(accounts[i])) {
                return accounts[i]
            }
        }
        return null
    }

    /**
     * Only the exact SELECTED text counts. A missing entry means the account is not selected.
     */
    private fun isSelected(account: Account): Boolean = SELECTED_VALUE == accountManager.getUserData(account, SELECTED_KEY)

    // Marks the given account as the only selected one of this type
    private fun selectExclusively(account: Account) {
        // The other accounts are collected first and cleared afterwards. The target is written
        // only when it is not already marked, so saving the same account again writes nothing.
        val toDeselect = mutableListOf<Account>()
        for (other in accountManager.getAccountsByType(accountType)) {
            if (other != account && isSelected(other)) {
                toDeselect.add(other)
            }
        }
        for (other in toDeselect) {
            accountManager.setUserData(other, SELECTED_KEY, null)
        }
        if (!isSelected(account)) {
            accountManager.setUserData(account, SELECTED_KEY, SELECTED_VALUE)
        }
    }

    private fun removeAccount(account: Account) {
        // Removes the account without asking the authenticator. Its stored tokens and user data go
        // with it.
        accountManager.removeAccountExplicitly(account)
    }

    /**
     * Account names are emails, so this finds the account saveAccount created for that email. The
     * comparison is case-sensitive.
     */
    private fun findAccountByName(name: String): Account? {
        accountManager.getAccountsByType(accountType).forEach {
            if (it.name == name) {
                return it
            }
        }
        return null
    }

    /**
     * peekAuthToken reads only AccountManager's cache and never calls the authenticator, so it
     * never waits on the network.
     */
    override fun getCachedToken(account: Account):String? = accountManager.peekAuthToken(account, AUTH_TOKEN_TYPE)

    override val token: String?
        get() {
            val account = findSelectedAccount()
            // If the first fetch yields nothing, or isTokenInvalid reports the token expired or
            // unparseable, it is invalidated and fetched exactly once more.
            var result = account?.let(::blockingFetchToken)
            // For example, a cached token that ExpiringToken reports as expired is invalidated.
            // The second fetch then misses the cache and reaches
            // AccountAuthenticator.getAuthToken, which falls back to the refresh token.
            if (account != null && (result == null || isTokenInvalid(result))) {
                invalidateToken(result)
                result = blockingFetchToken(account)
            }
            return result
        }

    override val id: UUID?
        get() {

            val account = selectedAccount
            return if (account != null) {
                val uuid = accountManager.getUserData(account, UUID_KEY)
                if (uuid == null) {
                    null
                } else {
                    // UUID.fromString throws IllegalArgumentException if the stored text is not a
                    // valid UUID.
                    UUID.fromString(uuid)
                }
            } else {
                null
            }
        }

    override fun registerSignInUIClass(signInUIClass: Class<*>) {
        this.signInUIClass = signInUIClass
    }

    override val isAutoEnableBluetooth: Boolean
        get() {
            val account = selectedAccount
            return if (account == null) {
                false
            } else {
                // True only when the entry equals the TRUE value. Disabling writes null, which
                // reads back as unset.
                AUTO_ENABLE_BLUETOOTH_VALUE == accountManager.getUserData(account, AUTO_ENABLE_BLUETOOTH_KEY)
            }
        }

    override val isTokenExpired: Boolean
        get() {
            // Uses only the cache, so it never blocks. A missing token counts as expired.
            val token = cachedToken
            return token == null || isTokenInvalid(token)
        }


    override val email: String?
        get() = selectedAccount?.name

    override val cachedToken: String?
        get() = selectedAccount?.let(::getCachedToken)


    override fun getRefreshToken(account: Account): String? = accountManager.getUserData(account, REFRESH_TOKEN_KEY)

    /**
     * Reuses the account for the payload's email or creates one with no password. It then stores
     * the id token as the cached token, stores the refresh token, and makes this the only selected
     * account. Saving a second email therefore moves the selection without removing the first
     * account.
     */
    override fun saveAccount(payload: OpenIdPayload) {
        findAccountByName(payload.email)
            .let { account ->

                if (account == null) {
                    Account(payload.email, accountType).apply { accountManager.addAccountExplicitly(this, null, null) }

                } else
                    account
            }
            .let { account ->
                accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, payload.idToken)
                accountManager.setUserData(account, REFRESH_TOKEN_KEY, payload.refreshToken)
                selectExclusively(account)

            }
    }

    override fun setAutoEnableBluetooth(isEnabled: Boolean) {
        // Has no effect without a selected account. The setting belongs to that account and is
        // removed along with it.
        val account = selectedAccount ?: return
        accountManager.setUserData(account, AUTO_ENABLE_BLUETOOTH_KEY, if (isEnabled) AUTO_ENABLE_BLUETOOTH_VALUE else null)
    }

    override fun removeAccount(email: String) {
        val account = findAccountByName(email) ?: return
        removeAccount(account)
    }

    /**
     * The UUID is written only to the selected account. Without one, the call changes nothing.
     */
    override fun setId(uuid: UUID) {
        val account = selectedAccount
        if (account != null) {
            accountManager.setUserData(account, UUID_KEY, uuid.toString())
        }
    }

    override fun showSignInUI(fragment: Fragment, forResult: Boolean) {
        val intent = Intent(fragment.context, signInUIClass)
        val activity = fragment.activity
        if (activity != null) {
            // Reuses the source class the current activity was started with, falling back to the
            // activity's own class, so repeated sign-in launches keep the first origin.
            val source = activity.intent.getSourceClass()
            if (source != null) {
                intent.putSourceClass(source)
            } else {
                intent.putSourceClass(activity.javaClass)
            }
        }
        // With a result expected, SINGLE_TOP is set and request code 5000 is used. Otherwise the
        // screen starts in a new task.
        if (forResult) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            fragment.startActivityForResult(intent, ACCOUNT_MANAGER_REQUEST_CODE)
        } else {
            intent.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }

        }
    }

    override fun showSignInUI(context: Context, forResult: Boolean) {
        // An attached activity takes priority. A non-activity context gets NEW_TASK, which Android
        // needs to start an activity from outside one, and carries no source class.
        val target = activity ?: context
        when (target) {
            is Activity -> showSignInUI(target, forResult)
            else -> run {
                Intent(context, signInUIClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
            }
        }
    }

    override fun openSignIn() {
        // Returns silently when AndroidUtils reports no network. Otherwise sign-in starts without
        // waiting for a result.
        if (!AndroidUtils.isNetworkAvailable(context)) {
            return
        }
        showSignInUI(context, false)
    }

    override fun setDoNotAskEnableBluetooth(doNotAsk: Boolean) {
        val account = selectedAccount
        if (account == null) {
            return
        }
        accountManager.setUserData(account, DO_NOT_ASK_ENABLE_BLUETOOTH_KEY, if (doNotAsk) DO_NOT_ASK_ENABLE_BLUETOOTH_VALUE else null)
    }

    override fun detachActivity(activity: Activity?) {
        // Activity equality is identity. A late detach from an old activity therefore leaves a
        // newer attached activity in place.
        if (this.activity == activity)
            this.activity = null
    }

    override fun attachActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun showSignInUI(activity: Activity, forResult: Boolean) {
        Intent(activity, signInUIClass).also { intent ->
            val source = activity.intent.getSourceClass()
            if (source != null) {
                intent.putSourceClass(source)
            } else {
                intent.putSourceClass(activity.javaClass)
            }
            if (forResult) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivityForResult(intent, ACCOUNT_MANAGER_REQUEST_CODE)
            } else {
                intent.run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }

            }
        }
    }
    override fun invalidateToken(authToken: String?) {
        // Removes the token from AccountManager's cache for this account type, so the next fetch
        // has to ask the authenticator.
        accountManager.invalidateAuthToken(accountType, authToken)
    }

    // True when the token cannot be parsed or has expired
    fun isTokenInvalid(token: String): Boolean =
        ExpiringToken.parse(token)
            ?.isExpired()
            ?: true


    /**
     * AUTH_TOKEN_TYPE must equal the type AccountAuthenticator accepts, or every fetch gets its
     * invalid-type error. Reads compare against the *_VALUE strings, so any other stored text
     * counts as unset.
     */
    companion object {
        private const val AUTH_TOKEN_TYPE = "vls.taknv1"
        private const val ACCOUNT_MANAGER_REQUEST_CODE = 5000
        private const val SELECTED_KEY = "SELECTED_KEY"
        private const val SELECTED_VALUE = "SELECTED"
        private const val UUID_KEY = "UUID_KEY"
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        private const val DO_NOT_ASK_ENABLE_BLUETOOTH_KEY = "DO_NOT_ASK_ENABLE_BLUETOOTH_KEY"
        private const val DO_NOT_ASK_ENABLE_BLUETOOTH_VALUE = "TRUE"
        private const val AUTO_ENABLE_BLUETOOTH_KEY = "AUTO_ENABLE_BLUETOOTH_KEY"
        private const val AUTO_ENABLE_BLUETOOTH_VALUE = "TRUE"
    }
}
