package services

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * The bike parks (ParksRepositoryImpl). A park is looked up through the list, filtered by its
 * number, so getPark answers with a list too.
 */
interface ParksApi {

    @GET("/contracts/{contract}/parks")
    fun getPark(
        @Path("contract") contract: String,
        @Query("number") parkNumber: Int
    ): Single<List<Park>>

    @GET("/contracts/{contract}/parks")
    fun getParks(@Path("contract") contract: String): Observable<List<Park>>

    @DELETE("/contracts/{contract}/accounts/{accountId}/parkreservations/{reservationId}")
    fun cancelReservation(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("reservationId") reservationId: UUID
    ): Completable
}
