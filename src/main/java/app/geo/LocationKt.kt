package app.geo

import android.location.Location
import com.mapbox.geojson.Point

/**
 * Extension method for Android [Location] to convert to a [Point].
 */
fun Location.toPoint(): Point = if (hasAltitude()) {
    // Only fixes that report an altitude get a third coordinate; the rest stay 2D.
    Point.fromLngLat(longitude, latitude, altitude)
} else {
    Point.fromLngLat(longitude, latitude)
}
