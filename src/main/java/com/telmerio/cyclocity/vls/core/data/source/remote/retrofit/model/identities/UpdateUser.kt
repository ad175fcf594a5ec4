package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

/**
 * Built positionally by IdentityMapper.toUpdateUser, with the password before the email.
 */
data class UpdateUser(
    val password: String?,
    val email: String?,
    val context: String?
)
