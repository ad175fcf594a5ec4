/*
 * Pairs the availability of a station's main area with that of its overflow area, and compares and
 * hashes both.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationAvailabilities(
    val main: StationAvailability,
    val overflow: StationAvailability
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationAvailabilities) return false

        if (main != other.main) return false
        if (overflow != other.overflow) return false

        return true
    }

    /**
     * Order matters: swapping main and overflow usually changes the hash, even though both have
     * the same type.
     */
    override fun hashCode(): Int {
        var result = main.hashCode()
        result = 31 * result + overflow.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationAvailabilities(" +
                "main=$main, " +
                "overflow=$overflow" +
                ")"
    }

}
