/*
 * Declares the use case for loading statistics: given an Input, it returns a Single that emits a
 * list of Statistics.
 */
package statistics

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import usecase.UseCase
import java.util.Date
import java.util.UUID

/**
 * Interface to load the statistics.
 *
 */
interface GetStatistics : UseCase<GetStatistics.Input, Single<List<Statistics>>> {
    /**
     * Bundles the account, date range, period, requested types and refresh flag into one value.
     */
    data class Input(
            val accountId: UUID,
            val startDate: Date,
            val endDate: Date,
            val period: Statistics.Period,
            val types: List<Statistics.Type>,
            val refresh: Boolean
    )
}
