/*
 * Dagger bindings for the search screen. They bind the presenter and view interfaces to their
 * concrete classes and bundle six injected use cases into one SearchUseCases object. The presenter
 * can then take a single dependency.
 */
package com.telmerio.vls.app.map.search

import app.usecase.LoadPlaceDetails
import app.usecase.LoadStationIds
import app.usecase.OpenDataStationsUseCase
import app.usecase.SearchPlaces
import app.usecase.SearchStations
import app.usecase.SilentCommandUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchMapModule {

    @Provides
    fun providePresenter(impl: SearchPresenterImpl): SearchPresenter = impl

    @Provides
    fun provideUseCases(
        loadSearch: SearchStations,
        loadFavoriteStations: LoadStationIds,
        loadStations: OpenDataStationsUseCase,
        loadGooglePlaces: SearchPlaces,
        loadGooglePlaceDetail: LoadPlaceDetails,
        startAutocompleteSession: SilentCommandUseCase
    ): SearchUseCases {
        // A new holder is built on each injection because the method has no scope annotation.
        return SearchUseCasesImpl(
            loadSearch,
            loadFavoriteStations,
            loadStations,
            loadGooglePlaces,
            loadGooglePlaceDetail,
            startAutocompleteSession
        )
    }

    /**
     * The view binding depends on SearchMapActivity, which SearchActivityCaster supplies from the
     * injected Activity.
     */
    @Provides
    fun provideView(activity: SearchMapActivity): SearchMapView = activity

    /**
     * Plain holder that only stores the six use cases passed to it.
     */
    class SearchUseCasesImpl(
        override val loadSearch: SearchStations,
        override val loadFavoriteStations: LoadStationIds,
        override val loadStations: OpenDataStationsUseCase,
        override val loadGooglePlaces: SearchPlaces,
        override val loadGooglePlaceDetail: LoadPlaceDetails,
        override val startAutocompleteSession: SilentCommandUseCase
    ) : SearchUseCases
}
