package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

/**
 * action is a plain name such as RESET, REGISTER or REDEFINE_MAIL.
 */
data class OpenIDPayload(
    val action: String?,
    val context: String?,
    val idToken: String,
    val refreshToken: String
)
