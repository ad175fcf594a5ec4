package app.api

import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import fo.m_2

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
    fun get(campaignId: Long, useCache : Boolean = true): m_2<Campaign>
}
