/*
 * Couples instruction text with an optional turn direction; a null direction means no direction is
 * given.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import java.io.Serializable

data class Instruction(val instructions: String, val direction: Direction?) : Serializable {
    enum class Direction {
        Left,
        Right,
        Straight
    }
}
