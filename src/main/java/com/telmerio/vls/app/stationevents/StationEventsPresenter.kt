/*
 * What the fragment can ask for: the next page of events, or one event's details by id.
 */
package com.telmerio.vls.app.stationevents

import java.util.UUID
import com.telmerio.vls.app.base.BasePresenter

interface StationEventsPresenter : BasePresenter {

    fun loadNextPage()

    fun openEventDetails(id: UUID)
}
