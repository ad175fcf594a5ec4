/*
 * Logs the outcomes of MapListener booking, release and ongoing-trip callbacks: successes go to
 * logJsonInfo or logJsonVerbose, and failures go to logJsonWarning with the Throwable attached.
 * Each success and its failure share one Timber tag and one Event.Station type. The failure passes
 * null, so the payload records the missing booking, response or trip.
 */
package com.telmerio.vls.logging

import app.logging.logJsonInfo
import app.logging.logJsonVerbose
import app.logging.logJsonWarning
import app.model.ReleaseBikeResponse
import app.usecase.TripCounter
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import mapview.MapListener
import booking.BookingModel as Booking
import timber.log.Timber

internal class StationEventLogger(
    jacksonMapper: ObjectMapper
) : MapListener {

    private val objectMapper = jacksonMapper

    override fun onBikeBooked(booking: Booking) {
        Timber.tag("bike_book").logJsonInfo(objectMapper, Event.Station.BikeBooked(booking))
    }

    override fun onReleaseFailed(
        bike: Bike,
        error: Throwable
    ) {
        // This uses the same tag as onBikeReleased; the null response leaves the state entry null,
        // while the bike number is still logged.
        Timber.tag("bike_release").logJsonWarning(
            t = error,
            objectMapper = objectMapper,
            entry = Event.Station.BikeReleased(bike, null)
        )
    }

    override fun onBikeReleased(bike: Bike, response: ReleaseBikeResponse) {
        Timber.tag("bike_release").logJsonInfo(objectMapper, Event.Station.BikeReleased(bike, response))
    }

    override fun onOngoingTrip(output: TripCounter.Output) {
        // Logs only when counter is null; any other output is ignored.
        if (output.counter == null) {
            // Only the trip taken from output goes into the payload; the counter itself is never
            // logged.
            Timber.tag("trip_ongoing").logJsonVerbose(objectMapper, Event.Station.OngoingTrip(output.trip))
        }
    }

    override fun onOngoingTripFailed(error: Throwable) {
        Timber.tag("trip_ongoing").logJsonWarning(
            t = error,
            objectMapper = objectMapper,
            entry = Event.Station.OngoingTrip(null)
        )
    }

    override fun onBookingFailed(error: Throwable) {
        Timber.tag("bike_book").logJsonWarning(
            t = error,
            objectMapper = objectMapper,
            entry = Event.Station.BikeBooked(null)
        )
    }
}
