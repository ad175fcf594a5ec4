package app.navigation

import com.garviro.sdk.core.model.entities.c_2
import com.garviro.sdk.core.model.entities.e_2

/**
 * Snapshot for one itinerary coordinate. traveledDistance and traveledTime accumulate from the
 * itinerary start.
 */
internal data class NavigationCache(
    val leg: c_2,
    val previousStep: e_2?,
    val step: e_2?,
    val nextStep: e_2?,
    val traveledDistance: Double,
    val traveledTime: Float
)
