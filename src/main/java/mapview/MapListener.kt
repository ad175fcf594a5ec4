/*
 * Callbacks for trip, booking and bike-release outcomes on the map. The success events carry the
 * resulting trip state, the booking, or the bike together with its release response.
 */
package mapview

import app.model.ReleaseBikeResponse as ReleaseBikeResponse2
import app.usecase.TripCounter
import booking.BookingModel as Booking2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike

/**
 * onOngoingTripFailed, onBookingFailed and onReleaseFailed each receive the Throwable behind the event.
 */
interface MapListener {
    fun onOngoingTripFailed(throwable: Throwable)
    fun onOngoingTrip(state: TripCounter.Output)
    fun onBikeReleased(bike: Bike, response: ReleaseBikeResponse2)
    fun onBookingFailed(throwable: Throwable)
    fun onBikeBooked(booking: Booking2)
    /**
     * Unlike the other failure callbacks, this one also receives the Bike whose release failed.
     */
    fun onReleaseFailed(bike: Bike, error: Throwable)
}
