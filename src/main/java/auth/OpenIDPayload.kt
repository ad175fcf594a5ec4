/*
 * Carries the OpenID tokens and email; action and context may be null.
 */
package auth

data class OpenIDPayload(
    val action: String?,
    val context: String?,
    val idToken: String,
    val refreshToken: String,
    val email: String
)
