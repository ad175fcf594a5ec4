/*
 * Request body carrying a token together with a refresh token.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

data class CreateClientRefreshToken(
    val token: String,
    val refreshToken: String
)
