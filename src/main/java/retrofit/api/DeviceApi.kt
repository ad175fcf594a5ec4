/*
 * Declares the Retrofit calls for one account's bookings. Both share one path and differ only in
 * HTTP method.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.Booking
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.CreateBooking
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * The bookings of bikes (BookingsRepository).
 */
interface DeviceApi {

    @GET("/contracts/{contract}/accounts/{accountId}/bookings")
    fun getRentals(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Booking>>

    /**
     * A POST on the path that getRentals reads creates a booking from the CreateBooking body and
     * yields the booking made.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/bookings")
    fun bookBike(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body createBooking: CreateBooking
    ): Observable<Booking>
}
