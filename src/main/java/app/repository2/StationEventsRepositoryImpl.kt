/*
 * Serves station events for the contract code currently set in AppSettings: each call fetches from
 * StationEventApi, subscribes on the I/O scheduler, maps through StationEventMapper and passes the
 * stream to cacheAndRefreshIfNeeded under a key built from contract and arguments.
 */
package app.repository2

import retrofit.api.StationEventApi
import cache.cacheAndRefreshIfNeeded
import app.config.AppSettings
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import mapper.StationEventMapper
import app.model2.DisplayableEvent as DisplayableEvent2
import app.model2.Page as Page2
import app.api.UserService
import session.SchedulerProvider

internal class StationEventsRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: StationEventApi,
    private val schedulers: SchedulerProvider
) : UserService {

    private val mapper = StationEventMapper

    override operator fun get(eventId: UUID, refresh: Boolean): Observable<DisplayableEvent2> {
        val contract = behavior.contractCode
        // The contract code is read on each call and goes into the key, so one event id under two
        // contracts yields two distinct keys.
        val key = "StationEventsRepository/get/$contract/$eventId"

        return api.getEvent(contract, eventId).toObservable()
            .subscribeOn(schedulers.ioScheduler)
            .map { mapper.map(it) }
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun getActives(page: Int, size: Int, refresh: Boolean): Observable<Page2<DisplayableEvent2>> {
        val contract = behavior.contractCode
        // Both page and size are in the key: page 2 with size 20 and page 2 with size 50 get
        // separate keys.
        val key = "StationEventsRepository/getActives/$contract/$page/$size"

        return api.getEvents(contract, page, size).toObservable()
            .subscribeOn(schedulers.ioScheduler)
            .map { mapper.mapPage(it) }
            .cacheAndRefreshIfNeeded(key, refresh)
    }
}
