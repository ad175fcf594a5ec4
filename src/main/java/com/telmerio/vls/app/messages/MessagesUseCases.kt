/*
 * Groups the registration query, the GPS point source and the trip point upload, so Dagger
 * provides them as one dependency.
 */
package com.telmerio.vls.app.messages

import app.gps.GpsAllLocationsProvider
import app.session.SessionQuery
import bike.booking.SubmitTripPointsUseCase

/**
 * Use cases used by [MessagesPresenterImpl]
 */
interface MessagesUseCases {
    val registerDevice: SessionQuery
    val gpsLocationsUseCase: GpsAllLocationsProvider
    val sendRouteTripUseCase: SubmitTripPointsUseCase
}
