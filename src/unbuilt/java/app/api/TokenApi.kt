package app.api

import fo.i_2
import token.AuthToken

interface TokenApi {

    fun getRefreshToken(useCache: Boolean = true): i_2<AuthToken>

    /**
     * Takes a refresh token string and returns an access AuthToken.
     */
    fun getAccessToken(refreshToken: String, useCache: Boolean = true): i_2<AuthToken>
}
