package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

/**
 * name carries the street.
 */
data class Address(
    val name: String?,
    val complement: String?
)
