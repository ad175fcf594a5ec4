/*
 * Fetches an account's statistics over a date range as a Single. Arguments are converted to API
 * form (ISO dates, mapped period and types), the request runs on the I/O scheduler and the
 * response is mapped to domain Statistics. The result goes through cacheAndRefreshIfNeeded under a
 * key built from contract, account, period, types and dates.
 */
package app.repository2

import retrofit.api.StatisticsApi
import cache.cacheAndRefreshIfNeeded
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import app.config.AppSettings
import app.format.Formatting
import app.belvaren.toSingle
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import app.repository2.StatisticsMapper
import app.api.StatisticsService
import session.SchedulerProvider

internal class StatisticsRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: StatisticsApi,
    private val schedulers: SchedulerProvider
) : StatisticsService {

    private val mapper = StatisticsMapper

    override fun getStatistics(
        accountId: UUID, startDate: Date, endDate: Date, period: Statistics.Period,
        types: List<Statistics.Type>, refresh: Boolean
    ): Single<List<Statistics>> {

        val contract = behavior.contractCode
        // Types are joined with "-" in the given order, duplicates included, so [A, A, B] and [A,
        // B] give different keys although, after distinct below, both send A and B.
        val key = "StatisticsRepository/get/$contract/" +
                "$accountId/$period/${types.joinToString("-")}/$startDate-$endDate"

        // Both dates go to the API in the ISO form that Formatting.Iso produces, while the cache
        // key uses Date.toString.
        val formattedStartDate = Formatting.Iso.formatDate(startDate)
        val formattedEndDate = Formatting.Iso.formatDate(endDate)
        val mappedPeriod = mapper.mapPeriod(period)
        val mappedTypes = mapper.mapTypes(types.distinct())

        return api.getStatistics(contract, accountId, formattedStartDate, formattedEndDate, mappedPeriod, mappedTypes.toTypedArray()).toSingle()
            .subscribeOn(schedulers.ioScheduler)
            .map { mapper.map(it) }
            .cacheAndRefreshIfNeeded(key, refresh)
    }
}
