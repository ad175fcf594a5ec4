/*
 * Logs TripListener trip outcomes: successes go to logJsonInfo, and failures go to logJsonError
 * with the Throwable attached. onCreateFailed and onEndFailed reuse the tags of onTripCreated and
 * onTripStopped, cancellation uses the two force_unlocking tags, and onTripEnded has no matching
 * failure entry. Payloads carry the trip's bike number, plus the station number for a station
 * failure.
 */
package com.telmerio.vls.logging

import android.annotation.SuppressLint
import app.logging.logJsonError
import app.logging.logJsonInfo
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import timber.log.Timber
import trip.TripListener

internal class StopMinuteEventLogger(
    jacksonMapper: ObjectMapper
) : TripListener {

    private val objectMapper = jacksonMapper

    /**
     * Cancellation is logged as a force unlock: the failure and success paths use different tags
     * but the same ForceUnlocked payload.
     */
    override fun onCancelFailed(trip: Trip, error: Throwable) {
        Timber.tag("force_unlocking_error").logJsonError(
            t = error,
            objectMapper = objectMapper,
            entry = Event.StopMinute.ForceUnlocked(trip)
        )
    }

    override fun onTripCancelled(trip: Trip) {
        Timber.tag("force_unlocking_success").logJsonInfo(objectMapper, Event.StopMinute.ForceUnlocked(trip))
    }

    /**
     * This suppresses the Timber lint check on tag length; the tag below has 27 characters, while
     * the other tags in this class have at most 23.
     */
    @SuppressLint("TimberTagLength")
    override fun onError(error: Throwable) {
        // No trip or state output is available here, so state and last_state are both logged as
        // null.
        Timber.tag("StopMinute_bikeStateChanges").logJsonError(
            t = error,
            objectMapper = objectMapper,
            entry = Event.StopMinute.BikeStateChange(null)
        )
    }

    override fun onCreateFailed(trip: Trip, error: Throwable) {
        Timber.tag("StopMinute_configure").logJsonError(
            t = error,
            objectMapper = objectMapper,
            entry = Event.StopMinute.BikeConfigured(trip)
        )
    }

    override fun onEndFailed(trip: Trip, error: Throwable) {
        Timber.tag("StopMinute_unlock").logJsonError(
            t = error,
            objectMapper = objectMapper,
            entry = Event.StopMinute.BikeUnlocked(trip)
        )
    }

    override fun onStationFailed(trip: Trip, station: OpenDataStation, error: Throwable) {
        Timber.tag("OF_Station_configure").logJsonError(
            t = error,
            objectMapper = objectMapper,
            entry = Event.Overflow.StationConfigured(trip, station)
        )
    }

    override fun onTripCreated(trip: Trip) {
        Timber.tag("StopMinute_configure").logJsonInfo(objectMapper, Event.StopMinute.BikeConfigured(trip))
    }

    override fun onTripStopped(trip: Trip) {
        Timber.tag("StopMinute_unlock").logJsonInfo(objectMapper, Event.StopMinute.BikeUnlocked(trip))
    }

    override fun onTripEnded(trip: Trip) {
        Timber.tag("StopMinute_lock").logJsonInfo(objectMapper, Event.StopMinute.BikeLocked(trip))
    }
}
