package session

import auth.OpenIdPayload
import java.util.UUID

interface Installation {
    val name: String

    var isEnabled: Boolean

    var isReady: Boolean

    fun setListener(listener: OpenIdPayload)

    fun clear()

    /**
     * id, description and type are mutable, unlike name and tag.
     */
    var id: UUID
    var description: String
    val tag: String
    var type: Class<*>
}
