/*
 * Holds one coordinate's snapshot: its leg, the nearby steps, and the distance and time
 * accumulated from the itinerary's start.
 */
package app.navigation

import com.garviro.sdk.core.model.entities.Leg
import com.garviro.sdk.core.model.entities.Step

internal data class NavigationCache(
    val leg: Leg,
    val previousStep: Step?,
    val step: Step?,
    val nextStep: Step?,
    val traveledDistance: Double,
    val traveledTime: Float
)
