package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

/**
 * Built positionally by BikeMapper.toRemoteRate.
 */
data class Rate(
    val bikeId: Int,
    val recommended: Boolean,
    val contract: String,
    val cdrCode: String?
)
