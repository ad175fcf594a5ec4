/*
 * Declares trip callbacks: created, ended, cancelled and stopped receive the Trip, their failure
 * variants add a Throwable, and onStationFailed also gets the OpenDataStation.
 */
package trip

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip

interface TripListener {
    fun onTripCreated(trip: Trip)
    fun onError(error: Throwable)
    fun onTripEnded(trip: Trip)
    fun onTripCancelled(trip: Trip)
    fun onCreateFailed(trip: Trip, error: Throwable)
    fun onEndFailed(trip: Trip, error: Throwable)
    fun onCancelFailed(trip: Trip, error: Throwable)
    fun onTripStopped(trip: Trip)
    fun onStationFailed(trip: Trip, station: OpenDataStation, error: Throwable)
}
