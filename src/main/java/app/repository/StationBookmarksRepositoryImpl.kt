/*
 * Adds and removes station bookmarks for an account through CreditApi, running each request on the
 * io scheduler and handing the resulting Completable to CacheHelper.
 */
package app.repository

import app.api.CreditApi
import app.config.AppSettings
import io.reactivex.rxjava3.core.Completable
import gateway.CreditGateway
import java.util.UUID
import javax.inject.Inject
import cache.CacheHelper
import session.SchedulerProvider

class StationBookmarksRepositoryImpl @Inject constructor(
        private val behavior: AppSettings,
        private val api: CreditApi,
        private val schedulers: SchedulerProvider) : CreditGateway {

    override fun addBookmark(accountId: UUID, stationId: Long, cache: Boolean): Completable {
        val contract = behavior.contractCode
        // The key names the operation, contract, account and station, so adding and deleting the
        // same bookmark never share a key, e.g. add/contract/account/42 versus
        // delete/contract/account/42.
        val key = "StationBookmarksService/add/$contract/$accountId/$stationId"
        val source = api.addBookmark(contract, accountId, stationId)
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.completable(source, key, cache)
    }

    override fun deleteBookmark(accountId: UUID, stationId: Long, cache: Boolean): Completable {
        val contract = behavior.contractCode
        val key = "StationBookmarksService/delete/$contract/$accountId/$stationId"
        val source = api.deleteBookmark(contract, accountId, stationId)
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.completable(source, key, cache)
    }

}
