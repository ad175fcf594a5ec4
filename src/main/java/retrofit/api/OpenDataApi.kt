/*
 * Reads Open Data stations and parks, and every call passes an apiKey query parameter. Its paths
 * have no leading slash, so they resolve relative to the path of the base URL instead of from the
 * host root.
 */
package retrofit.api

import app.cache.HttpLogging
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface to access the Open Data API.
 */
interface OpenDataApi {

    /**
     * Stations take the contract as a query parameter, while getParks puts it in the path.
     */
    @HttpLogging.ApiErrorInterceptor
    @GET("vls/v3/stations")
    fun getStations(@Query("contract") contractName: String,
                    @Query("apiKey") apiKey: String): Observable<List<OpenDataStation>>

    @GET("parking/v1/contracts/{contract}/parks")
    fun getParks(@Path("contract") contractName: String,
                 @Query("apiKey") apiKey: String): Observable<List<OpenDataPark>>

    /**
     * Only the station ID goes in the path; the contract and the key remain query parameters.
     */
    @GET("vls/v3/stations/{id}")
    fun getStation(@Path("id") id: Long,
                   @Query("contract") contractName: String,
                   @Query("apiKey") apiKey: String): Observable<OpenDataStation>
}
