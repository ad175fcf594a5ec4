package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable
import java.util.Date

/**
 * When the feature (a trip's route) starts and ends.
 */
data class Properties(
    val startDate: Date?,
    val endDate: Date?
) : Serializable
