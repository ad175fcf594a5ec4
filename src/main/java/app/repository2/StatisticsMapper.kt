package app.repository2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics.Statistics as RemoteStatistics
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics

/**
 * Converts statistics between the API models and the domain. The enums of both sides share their
 * constant names.
 */
object StatisticsMapper {

    fun map(dto: List<RemoteStatistics>): List<Statistics> =
        dto.map {
            Statistics(
                statsType = Statistics.Type.valueOf(it.statsType.name),
                periodTotal = it.periodTotal,
                periodicity = Statistics.Period.valueOf(it.periodicity.name),
                values = it.values
            )
        }

    fun mapPeriod(period: Statistics.Period): RemoteStatistics.Period = RemoteStatistics.Period.valueOf(period.name)

    fun mapTypes(types: List<Statistics.Type>): List<RemoteStatistics.Type> =
        types.map { RemoteStatistics.Type.valueOf(it.name) }
}
