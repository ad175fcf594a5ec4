package com.garviro.sdk.core.model.entities

import app.geo.distanceInMeters
import level.ranges.LevelRanges

class Segment(val p1: Coordinate, val p2: Coordinate) {

    private val distance: Double
            by lazy {
                p1.point.distanceInMeters(p2.point)
            }

    /**
     * Overlap of both ends' level ranges, computed once on first read.
     */
    val levels: List<Float>

            by lazy {
                LevelRanges.intersect(p1.levels, p2.levels)
            }

    /**
     * Return the point onto this segment or null
     * if there are not matching levels or the projection does not fall on it.
     */
    fun projectCoordinate(coordinate: Coordinate): Coordinate? {
        return coordinate.projectOnto(this)
    }

    /**
     * Order matters: Segment(a, b) does not equal Segment(b, a). Ends compare with Coordinate's
     * tolerant equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false

        if (p1 != other.p1) return false
        if (p2 != other.p2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = p1.hashCode()
        result = 31 * result + p2.hashCode()
        return result
    }

    override fun toString(): String {
        return "Segment(p1=$p1, p2=$p2)"
    }
}
