/*
 * Carries an access token string on its own.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

data class AccessToken(
    val accessToken: String
)
