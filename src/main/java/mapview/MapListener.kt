package mapview

import app.model.ReleaseBikeResponse as ReleaseBikeResponse2
import app.usecase.TripCounter
import booking.BookingModel as Booking2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike

/**
 * onError, onCancel and onBikeFailed each receive the Throwable behind the event.
 */
interface MapListener {
    fun onError(throwable: Throwable)
    fun onStateChanged(state: TripCounter.Output)
    fun onBikeSelected(bike: Bike, response: ReleaseBikeResponse2)
    fun onCancel(throwable: Throwable)
    fun onRouteReady(booking: Booking2)
    fun onBikeFailed(bike: Bike, error: Throwable)
}
