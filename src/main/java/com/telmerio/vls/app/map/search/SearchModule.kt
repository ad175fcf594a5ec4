/*
 * Tells Dagger which implementation to inject for each search use-case interface, so consumers
 * such as the search presenter depend only on the interfaces. Each provider returns its argument
 * unchanged, so Dagger must be able to build every implementation type itself.
 */
package com.telmerio.vls.app.map.search

import dagger.Module
import dagger.Provides
import app.trips3.AccountIdsProvider
import app.trips3.FavoriteStationsLoader
import app.trips3.GooglePlaceDetailsProvider
import app.trips3.GooglePlacesProvider
import app.trips3.GoogleApiUpdater
import app.usecase.OpenDataStationsUseCase.OpenDataStationsUseCaseImpl
import app.usecase.LoadPlaceDetails
import app.usecase.LoadStationIds
import app.usecase.OpenDataStationsUseCase
import app.usecase.SearchPlaces
import app.usecase.SearchStations
import app.usecase.SilentCommandUseCase

/**
 * Declared as an object, so Dagger calls these providers without creating a module instance.
 */
@Module
object SearchModule {

    @Provides
    fun bindStationsSearchUseCase(impl: FavoriteStationsLoader): SearchStations = impl

    @Provides
    fun bindSearchCacheUseCase(impl: OpenDataStationsUseCaseImpl): OpenDataStationsUseCase = impl

    @Provides
    fun bindPlacesSearchUseCase(impl: GooglePlacesProvider): SearchPlaces = impl

    @Provides
    fun bindFavoriteIdsUseCase(impl: AccountIdsProvider): LoadStationIds = impl

    @Provides
    fun bindStationsRefreshUseCase(impl: GoogleApiUpdater): SilentCommandUseCase = impl

    @Provides
    fun bindPlaceDetailsUseCase(impl: GooglePlaceDetailsProvider): LoadPlaceDetails = impl
}
