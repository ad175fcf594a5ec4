/*
 * Lists and creates rentals for an account through the device API under the current contract code,
 * with BookingMapper converting requests and responses. Both calls go through
 * CacheHelper.cacheStream with keys made of contract and account, and both subscribe on the I/O
 * scheduler.
 */
package app.repository2

import app.api.RentalApi
import app.config.AppSettings
import app.mapper.BookingMapper
import booking.BookingModel as Booking2
import booking.CreateBookingModel
import cache.CacheHelper
import io.reactivex.rxjava3.core.Observable
import retrofit.api.DeviceApi
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class BookingsRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: DeviceApi,
  private val schedulers: SchedulerProvider,
) : RentalApi {

  private val mapper = BookingMapper

  override fun getRentals(
    accountId: UUID,
    refresh: Boolean
  ): Observable<List<Booking2>> {
    val contract = behavior.contractCode
    val cacheKey =
      "BookingsService/get/${contract}/${accountId}"

    return CacheHelper.cacheStream(
      api.getRentals(contract, accountId)
        .subscribeOn(schedulers.ioScheduler).map { mapper.toBookingModels(it) },
      cacheKey, refresh
    )
  }

  override fun bookBike(accountId: UUID, createBooking: CreateBookingModel, refresh: Boolean): Observable<Booking2> {
    val contract = behavior.contractCode
    // The key is made of contract and account only, so the booking request body does not change
    // it. For example, contract X and account u give BookingsService/post/X/u.
    val cacheKey =
      "BookingsService/post/${contract}/${accountId}"

    return CacheHelper.cacheStream(
      api.bookBike(
        contract, accountId,
        mapper.toCreateBookingRequest(createBooking),
      ).subscribeOn(schedulers.ioScheduler)
        .map { mapper.toBookingModel(it) },
      cacheKey, refresh
    )
  }

}
