package conversion

import android.location.Location
import geometry.Double3
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Earth-centred, Earth-fixed coordinates on the spherical model Coordinate.cartesian uses.
 */
object CartesianConverter {

    /** The latitude and longitude of the vector's direction; the Location has no altitude. */
    fun toLocation(cartesian: Double3): Location {
        val length = sqrt(cartesian.x * cartesian.x + cartesian.y * cartesian.y + cartesian.z * cartesian.z)
        return Location("Cartesian").apply {
            latitude = Math.toDegrees(asin(cartesian.z / length))
            longitude = Math.toDegrees(atan2(cartesian.y, cartesian.x))
        }
    }
}
