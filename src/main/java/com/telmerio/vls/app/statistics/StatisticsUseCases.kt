package com.telmerio.vls.app.statistics

import statistics.GetStatistics

/**
 * Groups the use cases that the presenter needs.
 */
interface StatisticsUseCases {
    val loadStatistics: GetStatistics
}
