package synetor

import java.io.Serializable
import java.util.Date

/**
 * The partner API's access token, its type (the Authorization scheme) and when it expires.
 */
data class AuthCredentials(
    val accessToken: String,
    val expiresAt: Date?,
    val tokenType: String
) : Serializable
