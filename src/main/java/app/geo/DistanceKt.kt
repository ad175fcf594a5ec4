package app.geo

import com.mapbox.turf.TurfMeasurement
import com.mapbox.geojson.Point

/**
 * Extension function to get distance in meters between two [Point].
 */
fun Point.distanceInMeters(other: Point): Double {
    return TurfMeasurement.distance(this, other, "meters")
}
