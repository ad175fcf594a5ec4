package com.telmerio.vls.app.trips.details

import com.google.android.gms.maps.model.LatLng
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import session.ViewProvider

/**
 * All item, configuration and route parameters are nullable, so each implementation must
 * handle null.
 */
interface TripDetailsView : ViewProvider<TripDetailsPresenter> {

    fun showTripItem(tripItem: TripItem)

    fun showCurrentTrip(tripItem: TripItem)

    fun showError(error: Throwable)

    fun showLoadingBar()

    fun showContent()

    fun showInfoError(error: Throwable)

    fun showRewardConfigurations(configurations: List<Configuration>)

    fun showRoute(route: List<LatLng>)
}
