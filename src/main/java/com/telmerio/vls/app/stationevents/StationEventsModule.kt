/*
 * Dagger bindings for the station events screen. The two query implementations are bound to their
 * interfaces and then wrapped in UseCases, and the presenter implementation is bound to its
 * interface. The fragment, which StationEventsFragmentAccessor supplies, is exposed as the view.
 */
package com.telmerio.vls.app.stationevents

import com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl.GetActivePageUseCaseImpl
import com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl.GetEventDetailsUseCaseImpl
import query.EventQuery
import query.ItineraryQuery
import dagger.Module
import dagger.Provides

@Module
class StationEventsModule {

    @Provides
    fun provideGetActivePageUseCase(impl: GetActivePageUseCaseImpl): ItineraryQuery = impl

    @Provides
    fun provideGetEventDetailsUseCase(impl: GetEventDetailsUseCaseImpl): EventQuery = impl

    @Provides
    fun providePresenter(impl: StationEventsPresenterImpl): StationEventsPresenter = impl

    @Provides
    fun provideUseCases(
        getActivePage: ItineraryQuery,
        getEventDetails: EventQuery
    ): UseCases {
        // Named arguments keep the two queries from being swapped, even though both are passed in
        // as query types.
        return UseCasesImpl(
            getActivePage = getActivePage,
            getEventDetails = getEventDetails
        )
    }

    /**
     * Holds the two queries and returns the same instances on every read.
     */
    class UseCasesImpl(
        private val getActivePage: ItineraryQuery,
        private val getEventDetails: EventQuery
    ) : UseCases {

        override val eventDetails: EventQuery
            get() = getEventDetails

        override val activePage: ItineraryQuery
            get() = getActivePage
    }

    @Provides
    fun provideView(fragment: StationEventsFragment): StationEventsView {
        return fragment
    }
}
