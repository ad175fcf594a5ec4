/*
 * Describes one maneuver within a Section, with its Instruction and the bearings before and after
 * its point; only name may be null.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

data class Step(val point: Location,
                val angle: Double,
                val distance: Double,
                val duration: Float,
                val isLastStep: Boolean,
                val name: String?,
                val number: Int,
                val instruction: Instruction,
                val previousBearing: Float,
                val nextBearing: Float) : Serializable
