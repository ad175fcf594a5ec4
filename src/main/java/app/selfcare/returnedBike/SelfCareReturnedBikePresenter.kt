/*
 * Actions of the returned-bike screen; results reach SelfCareReturnedBikeView callbacks, and
 * submitReturnedBike takes nullable input, which it answers with an error.
 */
package app.selfcare.returnedBike

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import session.Disposable

interface SelfCareReturnedBikePresenter: Disposable {
    fun loadStations()
    fun submitReturnedBike(trip: Trip?, station: OpenDataStation?)
    fun onReturnBike()
}
