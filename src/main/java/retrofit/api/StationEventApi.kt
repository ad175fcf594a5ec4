/*
 * Reads station events at contract level, either as a Page of DisplayableEvent or as one event
 * looked up by UUID.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents.DisplayableEvent
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents.Page
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * getEvents always sends both page and size, so page 2 with size 20 gives ?page=2&size=20.
 */
interface StationEventApi {

    /**
     * Retrieves events informations.
     */
    @GET("/contracts/{contract}/events")
    fun getEvents(
        @Path("contract") contract: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Page<DisplayableEvent>>

    @GET("/contracts/{contract}/events/{eventId}")
    fun getEvent(
        @Path("contract") contract: String,
        @Path("eventId") eventId: UUID
    ): Observable<DisplayableEvent>
}
