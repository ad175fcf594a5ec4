/*
 * Pairs a new access token with its refresh token.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

data class RefreshToken(
    val accessToken: String,
    val refreshToken: String
)
