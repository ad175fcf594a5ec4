/*
 * Maps booking data between the app models and the remote API. A CreateBookingModel becomes the
 * outgoing CreateBooking request, and each received Booking becomes a BookingModel with the same
 * field values.
 */
package app.mapper

import booking.BookingModel
import booking.CreateBookingModel
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.Booking
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.CreateBooking

object BookingMapper {

    /**
     * The request carries only the bike, station, subscription, end time and account, each copied
     * as given.
     */
    fun toCreateBookingRequest(model: CreateBookingModel): CreateBooking =
        CreateBooking(
            bikeId = model.bikeId,
            stationId = model.stationId,
            subscriptionId = model.subscriptionId,
            endTime = model.endTime,
            accountId = model.accountId,
        )

    fun toBookingModels(dto: List<Booking>): List<BookingModel> = dto.map { toBookingModel(it) }

    fun toBookingModel(dto: Booking): BookingModel = BookingModel(
        id = dto.id,
        contractName = dto.contractName,
        accountId = dto.accountId,
        subscriptionId = dto.subscriptionId,
        stationId = dto.stationId,
        stationNumber = dto.stationNumber,
        standNumber = dto.standNumber,
        bikeId = dto.bikeId,
        endTime = dto.endTime,
    )
}
