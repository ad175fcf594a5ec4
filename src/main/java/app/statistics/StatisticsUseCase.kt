/*
 * Implements GetStatistics by passing the input's account id, start and end dates, period, types
 * and refresh flag by name to StatisticsService.getStatistics. It returns the resulting Single
 * unchanged, with no filtering or caching of its own.
 */
package app.statistics

import app.api.StatisticsService
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import statistics.GetStatistics

class StatisticsUseCase @Inject constructor(
    private val repository: StatisticsService
) : GetStatistics {
    override fun execute(input: GetStatistics.Input): Single<List<Statistics>> {
        return repository.getStatistics(
            accountId = input.accountId,
            startDate = input.startDate,
            endDate = input.endDate,
            period = input.period,
            types = input.types,
            refresh = input.refresh
        )
    }
}
