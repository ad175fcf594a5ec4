/*
 * Dagger bindings for the statistics screen: the fragment serves as the view,
 * StatisticsPresenterImpl as the presenter, and StatisticsUseCase as GetStatistics, wrapped in a
 * StatisticsUseCases.
 */
package com.telmerio.vls.app.statistics

import app.statistics.StatisticsUseCase
import statistics.GetStatistics
import dagger.Module
import dagger.Provides

@Module
class StatisticsModule {

    @Provides
    fun provideLoadStatistics(impl: StatisticsUseCase): GetStatistics {
        return impl
    }

    @Provides
    fun provideUseCases(loadStatistics: GetStatistics): StatisticsUseCases {
        return StatisticsUseCasesImpl(loadStatistics)
    }

    @Provides
    fun providePresenter(impl: StatisticsPresenterImpl): StatisticsPresenter {
        return impl
    }

    /**
     * Only holds the injected GetStatistics.
     */
    private class StatisticsUseCasesImpl(override val loadStatistics: GetStatistics) : StatisticsUseCases

    @Provides
    fun provideView(fragment: StatisticsFragment): StatisticsView {
        return fragment
    }

}
