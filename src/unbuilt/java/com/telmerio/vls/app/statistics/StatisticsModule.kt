package com.telmerio.vls.app.statistics

import app.statistics.StatisticsUseCase
import statistics.GetStatistics

/**
 * Binds statistics interfaces to their implementations.
 */
class StatisticsModule {

    fun provideLoadStatistics(impl: StatisticsUseCase): GetStatistics {
        return impl
    }

    fun provideUseCases(loadStatistics: GetStatistics): StatisticsUseCases {
        return StatisticsUseCasesImpl(loadStatistics)
    }

    fun providePresenter(impl: StatisticsPresenterImpl): StatisticsPresenter {
        return impl
    }

    /**
     * Holds the single GetStatistics use case.
     */
    private class StatisticsUseCasesImpl(override val loadStatistics: GetStatistics) : StatisticsUseCases

    fun provideView(fragment: StatisticsFragment): StatisticsView {
        return fragment
    }

}
