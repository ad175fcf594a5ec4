/*
 * Holds a lock's optional location and optional battery percentage.
 */
package app.bike2

import com.telmerio.cyclocity.vls.core.domain.model.map.Location

data class BikeLock(
    val location: Location?,
    val batteryPercentage: Int?
)
