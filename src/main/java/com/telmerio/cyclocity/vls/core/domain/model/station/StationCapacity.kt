/*
 * Records a station's number of places in its main and overflow areas as a serializable value.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationCapacity(
    private val main: Int,
    private val overflow: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationCapacity) return false

        if (main != other.main) return false
        if (overflow != other.overflow) return false

        return true
    }

    /**
     * With main 20 and overflow 4 the hash is 20*31 + 4 = 624, while swapping them gives 4*31 + 20
     * = 144.
     */
    override fun hashCode(): Int {
        var result = main
        result = 31 * result + overflow
        return result
    }

    override fun toString(): String {
        return "StationCapacity(main=$main, overflow=$overflow)"
    }

}
