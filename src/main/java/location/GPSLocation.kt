/*
 * An immutable GPS fix holding latitude, longitude, altitude and a timestamp.
 */
package location

import java.util.Date

data class GPSLocation(
        val latitude: Double,
        val longitude: Double,
        val altitude: Double,
        val date: Date
)
