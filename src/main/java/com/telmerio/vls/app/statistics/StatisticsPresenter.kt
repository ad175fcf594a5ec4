/*
 * Loads statistics for a period and date range, and can be disposed.
 */
package com.telmerio.vls.app.statistics

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import session.Disposable
import java.util.Date

interface StatisticsPresenter : Disposable {
    fun loadStatistics(period: Statistics.Period, startDate: Date, endDate: Date)
}
