package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Rate
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * The bikes (BikesRepository): those at a station, a bike looked up by its number, and the rating
 * of the bike at the end of a trip.
 */
interface ConfigApi {

    @GET("/contracts/{contract}/stations/{stationNumber}/bikes")
    fun getBikes(
        @Path("contract") contract: String,
        @Path("stationNumber") stationNumber: Long
    ): Observable<List<Bike>>

    @GET("/contracts/{contract}/bikes")
    fun getBikeSummaries(
        @Path("contract") contract: String,
        @Query("bikeNumber") bikeNumber: Long
    ): Observable<List<Bike>>

    @POST("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/rating")
    fun rate(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("tripId") tripId: UUID,
        @Body rate: Rate
    ): Observable<Rate>
}
