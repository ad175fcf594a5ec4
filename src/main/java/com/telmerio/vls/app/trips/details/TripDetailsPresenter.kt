package com.telmerio.vls.app.trips.details

import session.Disposable

/**
 * Contract that drives TripDetailsView. It is also a session Disposable.
 */
interface TripDetailsPresenter : Disposable {

    fun onRefresh()

    fun loadDetails()

    val currentView: TripDetailsView

    val currentUseCases: TripUseCaseProvider

    /**
     * Loads the trip's route, then reloads the trip item.
     */
    fun loadRoute()

    fun loadTripItem()
}
