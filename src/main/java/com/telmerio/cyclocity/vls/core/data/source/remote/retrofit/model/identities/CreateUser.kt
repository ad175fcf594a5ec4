package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType

/**
 * Built positionally by IdentityMapper.toCreateUser: email, password, account type, context.
 */
data class CreateUser(
    val email: String,
    val password: String,
    val type: AccountType?,
    val context: String?
)
