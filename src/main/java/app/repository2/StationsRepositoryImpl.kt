/*
 * Fetches one station for the current contract, maps it with StationMapper on the I/O scheduler
 * and routes it through cacheAndRefreshIfNeeded, passing refresh through unchanged.
 */
package app.repository2

import retrofit.api.StationApi
import cache.cacheAndRefreshIfNeeded
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import app.config.AppSettings
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.repository2.StationMapper
import app.api.StationService
import session.SchedulerProvider

internal class StationsRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: StationApi,
    private val schedulers: SchedulerProvider
) : StationService {

    override operator fun get(id: Long, refresh: Boolean): Observable<Station> {
        val contract = behavior.contractCode
        // The key joins contract code and station id, so the same id under two contracts never
        // shares a key.
        val key = "StationsService/get/$contract/$id"

        return api.getStation(contract, id).toObservable()
            .subscribeOn(schedulers.ioScheduler)
            .map { StationMapper.map(it) }
            .cacheAndRefreshIfNeeded(key, refresh)
    }
}
