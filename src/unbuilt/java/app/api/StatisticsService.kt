package app.api

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.UUID

interface StatisticsService {
    /**
     * useCache has no default here, so every caller must pass it.
     */
    fun getStatistics(accountId: UUID, start: Date, end: Date, period: Statistics.Period, types: List<Statistics.Type>, useCache: Boolean): Single<List<Statistics>>
}
