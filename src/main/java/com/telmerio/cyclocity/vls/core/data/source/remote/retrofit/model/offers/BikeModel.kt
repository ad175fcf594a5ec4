package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.Date

/**
 * price is in cents.
 */
data class BikeModel(
    val id: Long,
    val contractCode: String,
    val name: String,
    val description: String?,
    val characteristics: String,
    val price: Long,
    val availabilityStart: Date,
    val supply: Int,
    val availabilityEstimation: String?
)
