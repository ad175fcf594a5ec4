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

    override fun addCredit(accountId: UUID, stationId: Long, cache: Boolean): Completable {
        val platform = behavior.baseUrl
        // The key includes accountId and stationId, so each account and station pair gets its own
        // entry, and add and delete never share a key.
        val key = "StationBookmarksService/add/$platform/$accountId/$stationId"
        // Nothing is mapped; the completion goes straight to CacheHelper.
        val source = api.addCredit(platform, accountId, stationId)
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.completable(source, key, cache)
    }

    override fun deleteCredit(accountId: UUID, stationId: Long, cache: Boolean): Completable {
        val platform = behavior.baseUrl
        val key = "StationBookmarksService/delete/$platform/$accountId/$stationId"
        val source = api.deleteCredit(platform, accountId, stationId)
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.completable(source, key, cache)
    }

}
