package statistics

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import fo.s_2
import usecase.UseCase
import java.util.Date
import java.util.UUID

/**
 * Interface to load the statistics.
 *
 */
interface GetStatistics : UseCase<GetStatistics.Input, s_2<List<Statistics>>> {
    /**
     * Input for one account between startDate and endDate, grouped by period and restricted to the
     * listed types.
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
