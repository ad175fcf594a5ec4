/*
 * Reads bike lists and submits trip ratings through the config API for the current contract code.
 * Remote models are converted to domain ones by the injected BikeMapper, and each stream is handed
 * to CacheHelper.cacheStream with the caller's refresh flag. The cache keys use the BikesService
 * prefix plus contract and request identifiers.
 */
package app.repository2

import app.bike2.Rate as Rate2
import app.config.AppSettings
import app.mapper.BikeMapper
import cache.CacheHelper
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import io.reactivex.rxjava3.core.Observable
import retrofit.api.ConfigApi
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class BikesRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: ConfigApi,
  private val schedulers: SchedulerProvider,
  private val mapper: BikeMapper,
) : app.api.BikeApi {

  override fun getBikes(vlsID: Long, refresh: Boolean): Observable<List<Bike>> {
    val contract = behavior.contractCode
    val cacheKey =
      "BikesService/getAll/${contract}/${vlsID}"

    return CacheHelper.cacheStream(
      api.getBikes(contract, vlsID)
        .subscribeOn(schedulers.ioScheduler).map { mapper.toDomainBikes(it) },
      cacheKey, refresh
    )
  }

  /**
   * Builds a local Rate from the order, anonymous flag, contract code and message, converts it to
   * the remote shape, sends it and maps the reply back. The cache key holds the contract, account,
   * trip and order, but not the message or the anonymous flag.
   */
  override fun rate(
    accountId: UUID,
    tripId: UUID,
    order: Int,
    anonymous: Boolean,
    message: String?,
    refresh: Boolean
  ): Observable<Rate2> {
    val contract = behavior.contractCode
    val cacheKey =
      "BikesService/rate/${contract}/${accountId}/${tripId}/${order}"

    return CacheHelper.cacheStream(
      api.rate(
        contract,
        accountId, tripId,
        mapper.toRemoteRate(
          Rate2(order, anonymous, contract, message)
        )
      ).subscribeOn(schedulers.ioScheduler).map { mapper.toModelRate(it) },
      cacheKey, refresh
    )
  }

  /**
   * Same shape as getBikes but calls the summaries endpoint under its own key prefix, so summaries
   * and full lists are cached apart.
   */
  override fun getBikeSummaries(vlsID: Long, refresh: Boolean): Observable<List<Bike>> {
    val contract = behavior.contractCode
    val cacheKey =
      "BikesService/getSummaries/${contract}/${vlsID}"

    return CacheHelper.cacheStream(
      api.getBikeSummaries(contract, vlsID)
        .subscribeOn(schedulers.ioScheduler).map { mapper.toDomainBikes(it) },
      cacheKey, refresh
    )
  }

}
