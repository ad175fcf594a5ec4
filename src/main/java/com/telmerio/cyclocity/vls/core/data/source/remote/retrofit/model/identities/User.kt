/*
 * Identity record: email, whether it is verified, a failed attempt count and a contract code.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

data class User(
    val email: String,
    val isEmailVerified: Boolean,
    val failedAttempts: Int?,
    val contractCode: String?
)
