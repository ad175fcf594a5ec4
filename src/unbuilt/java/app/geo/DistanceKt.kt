package app.geo

import or.b_2
import org.maplibre.geojson.Point

/**
 * Extension function to get distance in meters between two [Point].
 */
fun Point.distanceInMeters(other: Point): Double {
    return b_2.i(this, other, "meters")
}
