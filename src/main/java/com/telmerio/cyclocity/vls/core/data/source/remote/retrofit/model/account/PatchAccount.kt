package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

/**
 * Every field is optional; the date of birth is sent as text.
 */
data class PatchAccount(
    val sex: Account.Sex? = null,
    val userName: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val phoneNumber: String? = null,
    val address: Address? = null,
    val birthDate: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val isOptInSystem: Boolean? = null,
    val isOptInPartner: Boolean? = null
)
