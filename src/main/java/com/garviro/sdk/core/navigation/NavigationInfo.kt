/*
 * Snapshot of progress along a leg: the steps around the current position, distances in meters and
 * remaining time in seconds, going by the units its summary prints.
 */
package com.garviro.sdk.core.navigation

import com.garviro.sdk.core.model.entities.Leg
import com.garviro.sdk.core.model.entities.Step as Step2

data class NavigationInfo(
    val previousStep: Step2?,
    val nextStep: Step2?,
    val leg: Leg,
    val traveledDistance: Double,
    val remainingDistance: Double,
    val remainingTime: Float,
    val remainingStepDistance: Double?,
) {

    /**
     * Built once on first read; distances get one decimal and time none.
     */
    val shortDescription: String by lazy {
        """
           Traveled Distance: ${"%.1f".format(traveledDistance)}m,
           Remaining Distance: ${"%.1f".format(remainingDistance)}m,
           Remaining Step Distance: ${"%.1f".format(remainingStepDistance)}m,
           Remaining Time: ${"%.0f".format(remainingTime)}s
        """.trimIndent()
    }
}
