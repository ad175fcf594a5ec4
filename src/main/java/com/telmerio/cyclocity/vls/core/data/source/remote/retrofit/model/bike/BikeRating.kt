package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import java.util.Date

/**
 * value is in hundredths: 450 stands for 4.5.
 */
data class BikeRating(
    val value: Float?,
    val count: Int?,
    val lastRatingDate: Date?
)
