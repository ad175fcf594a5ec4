/*
 * Declares the one Retrofit call that reads a campaign by its numeric id within a contract.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The promotional campaigns (CampaignRepository).
 */
interface EventApi {

    /**
     * The Long id fills the path segment as its decimal text.
     */
    @GET("/contracts/{contract}/campaigns/{campaignId}")
    fun getCampaign(
        @Path("contract") contract: String,
        @Path("campaignId") campaignId: Long
    ): Observable<Campaign>
}
