/*
 * Builds a TripItem from a trip and a single station, passing null as its second argument.
 */
package app.mapping

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem

object TripItemMapper {

    fun createTripItem(
        trip: Trip,
        station: OpenDataStation
    ): TripItem {
        // The station fills the start slot, the end slot, both or neither, depending on which of
        // the trip's station ids it equals.
        val startStation = station.takeIf { it.id == trip.startStation }
        val endStation = station.takeIf { it.id == trip.endStation }
        return TripItem(
            trip,
            null,
            startStation,
            endStation
        )
    }
}
