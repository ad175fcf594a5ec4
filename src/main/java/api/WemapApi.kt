/*
 * Declares the one routing call the app makes to the web service.
 */
package api

import app.itinerary.ItineraryParameters
import io.reactivex.rxjava3.core.Single
import result.RouteResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The routing web service, under CoreConstants.itinerariesBaseUrl.
 */
internal interface WemapApi {

    /**
     * The path has no leading slash, so it resolves under the base URL's own path.
     */
    @POST("itineraries")
    fun getRoutes(@Body params: ItineraryParameters): Single<RouteResult>
}
