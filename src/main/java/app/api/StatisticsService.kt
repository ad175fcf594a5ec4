package app.api

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.UUID

interface StatisticsService {
    /**
     * refresh has no default here, so every caller must pass it.
     */
    fun getStatistics(accountId: UUID, startDate: Date, endDate: Date, period: Statistics.Period, types: List<Statistics.Type>, refresh: Boolean): Single<List<Statistics>>
}
