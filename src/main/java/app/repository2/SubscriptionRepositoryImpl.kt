/*
 * Fetches one report document for a single period of an account's subscription from the remote
 * report API. The request runs on the io scheduler, and each reply is mapped to the domain
 * ReportDocument through OfferMapper. The mapped stream then goes through CacheHelper.withCache,
 * together with the useCache flag.
 */
package app.repository2

import app.api.ReportService
import app.config.AppSettings
import app.mapper.OfferMapper
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Observable
import cache.CacheHelper
import app.report.ReportDocument
import retrofit.api.ReportApi
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject
constructor(
    private val behavior: AppSettings,
    private val api: ReportApi,
    private val schedulers: SchedulerProvider
) : ReportService {

    override fun getReportDocument(
        accountId: UUID, subscriptionId: UUID, periodId: UUID, useCache: Boolean
    ): Observable<ReportDocument> {

        // The cache key holds the account, subscription and period ids. So with useCache,
        // every period of one subscription has its own key.
        return CacheHelper.withCache(
            api.createReports(behavior.contractCode, accountId, subscriptionId, periodId).toObservable()
                .subscribeOn(schedulers.ioScheduler)
                .map { document -> with(OfferMapper) { document.toDomainDocument() } },
            "SubscriptionsRepository/getReportDocument/$accountId/$subscriptionId/$periodId",
            useCache
        )
    }

}
