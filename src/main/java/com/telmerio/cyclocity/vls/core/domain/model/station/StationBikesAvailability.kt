/*
 * Counts available bikes by kind: mechanical, electrical, and electrical with a removable or an
 * internal battery. All four counts are compared, hashed and printed, although electrical is the
 * only one kept private.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationBikesAvailability(
    val mechanical: Int,
    private val electrical: Int,
    val electricalRemovableBattery: Int,
    val electricalInternalBattery: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationBikesAvailability) return false

        if (mechanical != other.mechanical) return false
        if (electrical != other.electrical) return false
        if (electricalRemovableBattery != other.electricalRemovableBattery) return false
        if (electricalInternalBattery != other.electricalInternalBattery) return false

        return true
    }

    /**
     * Int.hashCode returns the value itself. So counts 1, 2, 3 and 4 give ((1*31 + 2)*31 + 3)*31 +
     * 4 = 31810.
     */
    override fun hashCode(): Int {
        var result = mechanical.hashCode()
        result = 31 * result + electrical.hashCode()
        result = 31 * result + electricalRemovableBattery.hashCode()
        result = 31 * result + electricalInternalBattery.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationBikesAvailability(" +
                "mechanical=$mechanical, " +
                "electrical=$electrical, " +
                "electricalRemovableBattery=$electricalRemovableBattery, " +
                "electricalInternalBattery=$electricalInternalBattery" +
                ")"
    }

}
