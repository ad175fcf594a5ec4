/*
 * Groups every use case the search presenter needs, so one injected object carries all of them.
 */
package com.telmerio.vls.app.map.search

import app.usecase.LoadPlaceDetails
import app.usecase.LoadStationIds
import app.usecase.OpenDataStationsUseCase
import app.usecase.SearchPlaces
import app.usecase.SearchStations
import app.usecase.SilentCommandUseCase

interface SearchUseCases {
    val loadSearch: SearchStations
    val loadFavoriteStations: LoadStationIds
    val loadStations: OpenDataStationsUseCase
    val loadGooglePlaces: SearchPlaces
    val loadGooglePlaceDetail: LoadPlaceDetails
    val startAutocompleteSession: SilentCommandUseCase
}
