package com.telmerio.cyclocity.vls.core.domain.model.opendata

import java.io.Serializable

/**
 * The stands of a station (all of them, the main ones or the overflow ones) and what they hold.
 */
data class OpenDataStands(
    val availabilities: OpenDataStationAvailability,
    val capacity: Int
) : Serializable {

    /** The availabilities, under the name that storage gives them. */
    val availability: OpenDataStationAvailability
        get() = availabilities
}
