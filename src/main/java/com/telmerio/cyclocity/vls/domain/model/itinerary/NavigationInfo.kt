/*
 * Snapshots progress between the previous and next steps; the mutable projection defaults to null
 * yet still counts in equals and copy.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import java.io.Serializable

data class NavigationInfo(
        val nextStep: Step?,
        val previousStep: Step?,
        val remainingDistance: Double,
        val remainingStepDistance: Double?,
        val remainingTime: Float,
        val shortDescription: String,
        val traveledDistance: Double,
        var projection: Projection? = null) : Serializable
