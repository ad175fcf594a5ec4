/*
 * Fetches an account's statistics between two dates for a given period value, as a Single that
 * emits one list.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics.Statistics
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface StatisticsApi {

    /**
     * The dates are sent as the given strings, unchanged. Each non-null statsType element becomes
     * its own statsType parameter, and a null array leaves the parameter out.
     */
    @Headers("Accept: application/vnd.stats.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/stats")
    fun getStatistics(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("period") period: Statistics.Period,
        @Query("statsType") statsType: Array<out Statistics.Type?>?
    ): Single<List<Statistics>>

}
