package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.synetor.auth

/**
 * expiresIn is a number of seconds.
 */
data class SynetorAuthResponse(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String
)
