package session

import auth.OpenIDPayload as OpenIdPayload
import java.util.UUID

interface Installation {
    val token: String?

    val isTokenExpired: Boolean
    fun setAutoEnableBluetooth(isEnabled: Boolean)

    val isAutoEnableBluetooth: Boolean
    fun setDoNotAskEnableBluetooth(doNotAsk: Boolean)

    fun saveAccount(listener: OpenIdPayload)

    fun openSignIn()

    /**
     * id is set through setId; removeAccount removes the account of that e-mail. The sign-in screen class
     * must be registered before any sign-in intent is built.
     */
    val id: UUID?
    fun setId(uuid: UUID)
    val cachedToken: String?
    val email: String?
    fun removeAccount(email: String)
    var signInUIClass: Class<*>
    fun registerSignInUIClass(signInUIClass: Class<*>)
}
