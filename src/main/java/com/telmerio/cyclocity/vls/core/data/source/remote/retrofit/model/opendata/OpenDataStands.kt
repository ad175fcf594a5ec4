/*
 * Availability counts and capacity for one group of stands at a station.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

data class OpenDataStands(
    val availabilities: OpenDataStationAvailability,
    val capacity: Int
)
