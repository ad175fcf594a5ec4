package app.api

import io.reactivex.rxjava3.core.Observable
import booking.BookingModel as Booking2
import booking.CreateBookingModel
import java.util.UUID

/**
 * RentalAPi
 */
interface RentalApi {
    /**
     * Current Rentals of the User
     *
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else
     * @return [Booking2]
     */
    fun getRentals(
            accountId: UUID,
            useCache : Boolean = true): Observable<List<Booking2>>

    /**
     * Booking a bike
     *
     *
     * @param accountId The account id
     * @param bookingModel The booking to create
     * @param useCache True if cache must be used, false else
     * @return [Booking2]
     */
    fun bookBike(accountId: UUID, bookingModel: CreateBookingModel, useCache: Boolean = true): Observable<Booking2>
}
