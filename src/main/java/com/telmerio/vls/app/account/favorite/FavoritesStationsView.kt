/*
 * The screen operations the presenter calls: list display, row removal by position, and an error
 * callback for each operation. The presenter uses showLoadingProgress while loading and
 * showLoading while deleting.
 */
package com.telmerio.vls.app.account.favorite

import session.ViewProvider
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

interface FavoritesStationsView : ViewProvider<FavoritesStationsPresenter> {
    fun showLoading()
    fun showLoadingProgress()
    fun showStations(stations: List<OpenDataStation>)
    fun showLoadError(throwable: Throwable)
    fun showDeleteError(throwable: Throwable)
    fun hideProgress()
    fun removeStationAt(position: Int)
}
