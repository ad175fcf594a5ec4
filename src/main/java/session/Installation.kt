package session

import auth.OpenIDPayload as OpenIdPayload
import java.util.UUID

interface Installation {
    val name: String?

    val isEnabled: Boolean
    fun setEnabled(isEnabled: Boolean)

    val isReady: Boolean
    fun setReady(isReady: Boolean)

    fun setListener(listener: OpenIdPayload)

    fun clear()

    /**
     * id is set through setId; setTag removes the account of that e-mail. The sign-in screen class
     * must be registered before any sign-in intent is built.
     */
    val id: UUID?
    fun setId(uuid: UUID)
    val description: String?
    val tag: String?
    fun setTag(email: String)
    var signInUIClass: Class<*>
    fun registerSignInUIClass(signInUIClass: Class<*>)
}
