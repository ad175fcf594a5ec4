/*
 * Fetches auth tokens as Maybe; getAccessToken takes a refresh token string as input.
 */
package app.api

import io.reactivex.rxjava3.core.Maybe
import auth.AuthToken

interface TokenApi {

    fun getRefreshToken(useCache: Boolean = true): Maybe<AuthToken>

    fun getAccessToken(refreshToken: String, useCache: Boolean = true): Maybe<AuthToken>
}
