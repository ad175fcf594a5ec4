/*
 * Sums distanceInMeters over consecutive coordinate pairs. With fewer than two coordinates the
 * result is 0.0.
 */
package com.garviro.sdk.core.model.entities

import app.geo.distanceInMeters

class LegDistance(private val leg: Leg) : () -> Double {
    override fun invoke(): Double {

        var distance = 0.0
        for ((op, dst) in leg.coordinates.windowed(2)) {
            distance += op.point.distanceInMeters(dst.point)
        }
        return distance
    }
}
