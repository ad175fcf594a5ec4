/*
 * Declares the trip endpoints of an account: listing all trips or only ongoing ones, releasing a
 * bike on a subscription, and reading or uploading a trip's route. Every method names the v5 trip
 * media type in a header. A route is read back as GeoJson, but it is uploaded as a list of Point.
 * The upload returns a Completable, which signals only success or error and carries no body.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson.GeoJson
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Point
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeResponse
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface TripApi {

    @GET("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/route")
    @Headers("Content-Type: application/vnd.trip.v5+json")
    fun getRoute(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("tripId") tripId: UUID
    ): Observable<GeoJson>

    /**
     * The whole points list is the request body and is converted by the configured converter; the
     * call emits no value.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/route")
    @Headers("Content-Type: application/vnd.trip.v5+json")
    fun createRoute(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("tripId") tripId: UUID,
        @Body points: List<Point>
    ): Completable

    @Headers("Accept: application/vnd.trip.v5+json")
    @GET("/contracts/{contract}/accounts/{accountId}/trips")
    fun getTrips(
        @Path("contract") contractName: String,
        @Path("accountId") uid: UUID
    ): Observable<List<Trip>>

    /**
     * A bike is released by a POST on the subscription's trips collection, not on the account
     * trips path that getTrips reads. The ReleaseBikeRequest body yields a ReleaseBikeResponse.
     */
    @Headers("Content-Type: application/vnd.trip.v5+json")
    @POST("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/trips")
    fun releaseBike(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Body releaseBikeRequest: ReleaseBikeRequest
    ): Observable<ReleaseBikeResponse>

    /**
     * Has the same account scope as getTrips, limited to the ongoing sub-path, and still returns a
     * list.
     */
    @Headers("Accept: application/vnd.trip.v5+json")
    @GET("/contracts/{contract}/accounts/{accountId}/trips/ongoing")
    fun getOngoingTrips(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Trip>>
}
