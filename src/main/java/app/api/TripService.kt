/*
 * Declares account-scoped trip operations: listing all or ongoing trips, reading and adding a
 * route, freeBike under a subscription, and a trip's duration.
 */
package app.api

import app.model.Point as GeoPoint
import app.model.ReleaseBikeResponse as ReleaseBikeResponse2
import com.telmerio.cyclocity.vls.core.domain.model.geojson.GeoJson
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface TripService {

    fun getAll(accountId: UUID, useCache: Boolean = true): Observable<List<Trip>>

    fun getOnGoingTrips(accountId: UUID, useCache: Boolean = true): Observable<List<Trip>>

    fun getTripRoute(accountId: UUID, tripId: UUID, useCache: Boolean = true): Observable<GeoJson>

    /**
     * Returns Completable, so callers see only completion or error.
     */
    fun addTripRoute(accountId: UUID, tripId: UUID, points: List<GeoPoint>, useCache: Boolean = true): Completable

    fun freeBike(accountId: UUID, subscriptionId: UUID, request: ReleaseBikeRequest, useCache: Boolean = true): Observable<ReleaseBikeResponse2>

    /**
     * Unlike the other methods, it takes only the Trip, with no account id or useCache flag.
     */
    fun getTripDuration(trip: Trip): Observable<Long>


}
