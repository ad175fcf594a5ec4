/*
 * Turns bike, booking and cargo lists into adapter rows. Each bike is paired with the first
 * booking whose bikeId equals the bike's id, and the combined list puts every cargo first,
 * followed by the bike rows in the order the bikes were given.
 */
package app.mapping

import booking.BookingModel as Booking2
import cargo.AdapterItem
import cargo.Cargo as Cargo2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeItem

object BikeItemMapper {

    fun pairBikesWithBookings(
        bikes: List<Bike>,
        bookings: List<Booking2>
    ): List<BikeItem> = bikes.map { bike ->
        val booking = bookings.firstOrNull { it.bikeId == bike.id }
        BikeItem(bike, booking)
    }


    fun combineBikesAndCargos(
        bikes: List<Bike>,
        bookings: List<Booking2>,
        cargos: List<Cargo2>
    ): List<AdapterItem> {
        val merged = mutableListOf<AdapterItem>()
        merged += cargos
        merged += pairBikesWithBookings(bikes, bookings)
        return merged
    }
}
