package com.telmerio.vls.app.statistics

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import session.ViewProvider

/**
 * Screen contract the presenter drives: loading first, then either the statistics or an error.
 */
interface StatisticsView : ViewProvider<StatisticsPresenter> {
    fun showStatistics(statistics: List<Statistics>)
    fun showLoading()
    fun showError(throwable: Throwable)
}
