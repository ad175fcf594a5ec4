package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

/**
 * Built positionally by AccountMapper.toCompleteAccount.
 */
data class CompleteAccount(
    val sex: Account.Sex,
    val lastName: String,
    val firstName: String,
    val birthDate: String,
    val phoneNumber: String,
    val personalIdentifier: String?
)
