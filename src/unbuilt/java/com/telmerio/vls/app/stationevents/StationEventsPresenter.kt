package com.telmerio.vls.app.stationevents

import java.util.UUID
import session.BasePresenter

/**
 * Drives paged loading of station events and the details lookup.
 */
interface StationEventsPresenter : BasePresenter {

    fun loadNextPage()

    fun openEventDetails(id: UUID)
}
