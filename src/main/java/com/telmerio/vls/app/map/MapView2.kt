/*
 * Contract through which the presenter drives the map screen: messages, progress, trip display and
 * details, camera moves, control visibility, bike selection and ride actions. Being Disposable, it
 * can also be released through that interface.
 */
package com.telmerio.vls.app.map

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.model.MapItem
import java.util.UUID
import session.Disposable

interface MapView2 : Disposable {
    fun showMessage(title: String?, message: String)
    fun showTripOnMap(trip: Trip, userLocation: Location)
    fun hideProgress()
    fun setControlsVisible(visible: Boolean, animate: Boolean)
    fun showTripDetails(trip: Trip)
    /**
     * Takes a nullable location, so callers can pass an unknown position.
     */
    fun isLocationInBounds(location: Location?): Boolean
    fun centerOnUser()
    fun moveCameraTo(location: Location)
    fun onMapItemEvent(item: MapItem, event: MapEvent?)
    fun updateTrip(trip: Trip)
    fun getCurrentTrip(): Trip?
    fun selectBike(bikeId: UUID?)
    fun showTrip(trip: Trip?)
    fun setRecenterEnabled(showMap: Boolean)

    // The ride actions MapPresenter carries out.

    fun activateVia(location: Location?)
    /**
     * Takes the trip together with a location that may be null.
     */
    fun activateOverflow(trip: Trip, location: Location?)
    fun activateStopMinute(trip: Trip)
    fun forceUnlockBike(trip: Trip)
    fun endTrip(trip: Trip)
    /**
     * Reloads the stations and parks, at most once every 10 seconds.
     */
    fun refreshIfNeeded()
}
