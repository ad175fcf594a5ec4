package com.telmerio.cyclocity.vls.domain.model.itinerary

import java.io.Serializable

/**
 * Distances of an itinerary in metres: to the parking place and in total.
 */
data class Distances(
    val parking: Int,
    val total: Int
) : Serializable
