/*
 * The shop address as the backend sends it; every field, coordinates included, may be absent.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

data class Address(
    val street: String?,
    val complement: String?,
    val zipCode: String?,
    val city: String?,
    val country: String?,
    val latitude: Double?,
    val longitude: Double?
)
