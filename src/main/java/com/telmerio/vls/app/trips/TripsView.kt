/*
 * Screen contract the presenter calls to show loading, an error or the loaded trips.
 */
package com.telmerio.vls.app.trips

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import session.ViewProvider

interface TripsView : ViewProvider<TripsPresenter> {
    fun showLoading()
    fun showError(error: Throwable)
    fun showTrips(trips: List<Trip>)
}
