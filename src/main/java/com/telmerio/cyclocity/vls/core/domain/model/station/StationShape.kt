/*
 * Wraps an ordered list of possibly null Location vertices and delegates equality and hashing to
 * that list.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

class StationShape(
    private val vertices: List<Location?>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationShape) return false

        if (vertices != other.vertices) return false

        return true
    }

    /**
     * List hashing counts a null entry as 0 and depends on order. So the same vertices starting
     * from a different point give a different hash and are not equal.
     */
    override fun hashCode(): Int {
        return vertices.hashCode()
    }

    override fun toString(): String {
        return "StationShape(vertices=$vertices)"
    }

}
