package model

/**
 * A point stored in Room: embedded as the latitude and longitude columns, or in a list through
 * the "lat,lng;lat,lng" converter.
 */
data class Coordinates2(
        val latitude: Double,
        val longitude: Double
)
