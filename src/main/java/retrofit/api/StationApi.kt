/*
 * Fetches one station by contract and station number, requesting the v4 station media type through
 * Accept.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.Station
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface StationApi {

    @Headers("Accept: application/vnd.station.v4+json")
    @GET("/contracts/{contract}/stations/{station_number}")
    fun getStation(@Path("contract") contractName: String,
                   @Path("station_number") id: Long): Observable<Station>
}
