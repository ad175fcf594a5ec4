/*
 * Wraps the trip endpoints of the remote API as Rx streams. Each network method reads the contract
 * code, converts domain input with the trip mapper, maps the response back to domain types and
 * moves subscription onto the I/O scheduler. Reads and the release call go through cached, and the
 * route upload through cachedCompletable, each with a string key and the caller's forceRefresh
 * flag. The duration stream makes no network call and only ticks on a timer.
 */
package app.repository2

import retrofit.api.TripApi
import app.config.AppSettings
import app.mapper.TripMapper
import app.model.Point as GeoPoint
import app.model.ReleaseBikeResponse as ReleaseBikeResult
import com.telmerio.cyclocity.vls.core.domain.model.geojson.GeoJson
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import session.SchedulerProvider
import cache.cached
import cache.cachedCompletable
import app.api.TripService
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The contract code is read from settings on every call, so a changed code applies from the next request
 * on.
 */
class TripsRepository @Inject constructor(private val behavior: AppSettings,
                                               private val api: TripApi,
                                               private val schedulers: SchedulerProvider): TripService {
    private val converter = TripMapper

    override fun getAll(accountId: UUID, forceRefresh: Boolean): Observable<List<Trip>> {
        val contract = behavior.contractCode

        val call = api.getTrips(contract, accountId).toObservable()
                .map { response -> converter.toDomainTrips(response)}
                .subscribeOn(schedulers.ioScheduler)
        // The key holds contract and account, so two contracts with the same account id get
        // separate entries.
        val cacheId = "TripsRepository/getAll/$contract/$accountId"

        return cached(call, cacheId, forceRefresh)
    }

    /**
     * Get all ongoing trips
     */
    override fun getOnGoingTrips(accountId: UUID, forceRefresh: Boolean): Observable<List<Trip>> {
        val contract = behavior.contractCode

        val call = api.getOngoingTrips(contract, accountId).toObservable()
                .map { response -> converter.toDomainTrips(response)}
                .subscribeOn(schedulers.ioScheduler)
        val cacheId = "TripsRepository/getOnGoingTrips/$contract/$accountId"

        return cached(call, cacheId, forceRefresh)
    }

    /**
     * Add a route to the given trip
     */
    override fun addTripRoute(accountId: UUID, tripId: UUID, request: List<GeoPoint>, forceRefresh: Boolean): Completable {
        // Unlike the list keys, this one leaves out the contract code and keys only on account and
        // trip.
        val cacheId = "TripsRepository/addTripRoute/$accountId/$tripId"
        val contract = behavior.contractCode
        val coordinates = converter.toPoints(request)
        // ignoreElements drops any emitted value and keeps only completion or error, so callers
        // learn just whether the upload succeeded.
        val call = api.createRoute(contract, accountId, tripId, coordinates).toObservable<Unit>().toObservable().ignoreElements()
                .subscribeOn(schedulers.ioScheduler)

        return cachedCompletable(call, cacheId, forceRefresh)
    }

    override fun getTripRoute(accountId: UUID, tripId: UUID, forceRefresh: Boolean): Observable<GeoJson> {
        val cacheId = "TripsRepository/getTripRoute/$accountId/$tripId"
        val contract = behavior.contractCode
        val call = api.getRoute(contract, accountId, tripId).toObservable()
                .map { response -> converter.toDomainGeoJson(response)}
                .subscribeOn(schedulers.ioScheduler)

        return cached(call, cacheId, forceRefresh)
    }

    override fun freeBike(accountId: UUID, subscriptionId: UUID, request: ReleaseBikeRequest, forceRefresh: Boolean): Observable<ReleaseBikeResult> {
        // The key uses the subscription id and nothing from the request, so two releases for one
        // subscription share a key.
        val cacheId = "TripsRepository/freeBike/$accountId/$subscriptionId"
        val contract = behavior.contractCode
        val data = converter.toReleaseBikeRequest(request)
        val call = api.releaseBike(contract, accountId, subscriptionId, data).toObservable()
                .map { response -> converter.toReleaseBikeResult(response)}
                .subscribeOn(schedulers.ioScheduler)

        return cached(call, cacheId, forceRefresh)
    }

    /**
     * Get trip duration incrementally
     */
    override fun getTripDuration(trip: Trip): Observable<Long> {
        // repeat resubscribes to the one-shot timer each time it fires, giving roughly one tick
        // per second for as long as the stream is subscribed.
        return Observable.timer(1, TimeUnit.SECONDS).repeat()
                .map { trip.startDateTime!! }
                .map { startDate ->
                    val endDate = Calendar.getInstance()

                    // startDateTime must be set, or the !! above ends the stream with an error;
                    // integer division truncates, so 90,500 ms elapsed emits 90.
                    val diffInMillisec = endDate.timeInMillis - startDate.time
                    diffInMillisec / 1000
                }
                .subscribeOn(schedulers.ioScheduler)
    }
}
