package app.api

import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import io.reactivex.rxjava3.core.Observable

/**
 * CampaignAPi
 */
interface CampaignApi {

    /**
     * Get campaign information
     *
     * @param campaignId campaign Id
     * @param useCache True if cache must be used, false else.
     * @return [Campaign]
     */
    fun getCampaign(campaignId: Long, useCache : Boolean = true): Observable<Campaign>
}
