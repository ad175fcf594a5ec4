/*
 * Operations the search screen asks of its presenter: station and autocomplete searches,
 * favorites, place details and session start.
 */
package com.telmerio.vls.app.map.search

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import session.Disposable

interface SearchPresenter : Disposable {
    fun searchStations(query: String, location: Location?, fromUserAction: Boolean)
    fun loadFavorites()
    fun loadPlaceDetails(googlePlace: GooglePlace)
    fun startSession()
    fun searchAutocomplete(query: String, isFinal: Boolean)
}
