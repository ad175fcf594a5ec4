/*
 * Models a route of one type and, at construction, takes its middle point as the current point.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

class Itinerary(val type: Type,
                val sections: List<Section>,
                val wayPoints: List<Location>,
                val bounds: Bounds,
                val distances: Distances,
                val duration: Int) : Serializable {

    /**
     * Throws IndexOutOfBoundsException when sections or the chosen section's points are empty; a
     * size of five or four both pick index 2.
     */
    private val middleSection: Section = middleOf(sections)
    private val middlePoint: Location = middleOf(middleSection.points)

    var currentPoint: Location = middlePoint
        private set

    private fun <T> middleOf(list: List<T>): T {
        return list[list.size / 2]
    }

    /**
     * Any Itinerary of the same type is equal, whatever its sections; hashCode uses type alone to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || (other is Itinerary && type == other.type)
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "Itinerary(type=$type, sections=$sections, wayPoints=$wayPoints, bounds=$bounds, distances=$distances, duration=$duration)"
    }

    enum class Type {
        RECOMMENDED,
        BIS,
        FASTER,
        SAFER,
        DIRECT,
        RIDE,
        VISIT
    }
}
