package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

/**
 * Built positionally by TripMapper: latitude, longitude, elevation.
 */
data class Point(
    val latitude: Double,
    val longitude: Double,
    val elevation: Double?
)
