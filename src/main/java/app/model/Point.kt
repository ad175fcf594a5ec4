package app.model

/**
 * Simple geopoint data class.
 */
data class Point(val latitude: Double, val longitude: Double, val elevation: Double)
