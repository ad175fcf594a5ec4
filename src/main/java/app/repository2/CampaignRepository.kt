/*
 * Loads one campaign by id for the current contract from the event API, converts it with an
 * OfferMapper extension function and caches the stream under a key of contract and campaign id.
 */
package app.repository2

import app.api.CampaignApi
import app.config.AppSettings
import app.mapper.OfferMapper
import cache.CacheHelper
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import io.reactivex.rxjava3.core.Observable
import retrofit.api.EventApi
import session.SchedulerProvider
import javax.inject.Inject

/**
 * Repository that retrieve offers related data
 */
class CampaignRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: EventApi,
  private val schedulers: SchedulerProvider,
) : CampaignApi {

  private val mapper = OfferMapper

  override fun getCampaign(
    campaignId: Long,
    refresh: Boolean
  ): Observable<Campaign> {
    val contract = behavior.contractCode
    val cacheKey =
      "CampaignRepository/get/${contract}/${campaignId}"
    return CacheHelper.cacheStream(
      api.getCampaign(contract, campaignId)
        .map { with(mapper) { it.toDomainCampaign() } }.subscribeOn(schedulers.ioScheduler),
      cacheKey, refresh
    )
  }
}
