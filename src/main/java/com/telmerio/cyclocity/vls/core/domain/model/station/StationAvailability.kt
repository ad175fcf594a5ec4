/*
 * Counts free stands next to a breakdown of available bikes, as a serializable value with
 * field-wise equality.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationAvailability(
    val stands: Int,
    val bikes: StationBikesAvailability
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationAvailability) return false

        if (stands != other.stands) return false
        if (bikes != other.bikes) return false

        return true
    }

    /**
     * The Int stands value seeds the hash directly, so stands 3 with a bikes hash of h gives 93 +
     * h.
     */
    override fun hashCode(): Int {
        var result = stands
        result = 31 * result + bikes.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationAvailability(stands=$stands, bikes=$bikes)"
    }

}
