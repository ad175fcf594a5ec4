/*
 * Callback contract that the search presenter uses to drive the screen. It covers favorites, place
 * and station results, input binding, loading and error states, and returning place details.
 */
package com.telmerio.vls.app.map.search

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import session.ViewProvider

interface SearchMapView : ViewProvider<SearchPresenter> {
    fun showFavoriteStations(favoriteStations: List<Long>)
    /**
     * isFinal tells apart results for a final search from results for a keystroke.
     */
    fun showGooglePlaces(isFinal: Boolean, googlePlaceList: List<GooglePlace>)
    fun showStationResults(query: String, forceRefresh: Boolean, searchResult: List<OpenDataStation>)
    fun bindSearchInput()
    fun showError(throwable: Throwable)
    fun hideProgress()
    fun showLoading()
    fun getSearchText(): String
    fun showPlacesError(error: Throwable)
    fun showLoadingError()
    fun onPlaceDetailsLoaded(detail: GooglePlaceDetails)
    fun hideLoading()
}
