/*
 * Lists a contract's sponsor pictures, filtered by platform, type and active state.
 */
package app.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the sponsors' pictures (SponsoringRepositoryImpl, which implements
 * gateway.SponsoringGateway).
 */
interface SponsoringApi {

    /**
     * The three filters become query parameters, so one path serves every combination of them.
     */
    @GET("/contracts/{contract}/sponsorings")
    fun getSponsoring(
        @Path("contract") contract: String,
        @Query("platform") platform: Sponsoring.Platform,
        @Query("type") type: Sponsoring.Type,
        @Query("active") active: Boolean
    ): Observable<List<Sponsoring>>
}
