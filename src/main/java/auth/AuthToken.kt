package auth

/**
 * The app's own tokens for the backend: the refresh token and the access token it gave.
 */
data class AuthToken(
    val refreshToken: String,
    val accessToken: String
)
