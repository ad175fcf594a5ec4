/*
 * What the presenter can drive on the screen: an inline loading and error state for the list,
 * appending pages, and dialogs for one event's progress, failure and details.
 */
package com.telmerio.vls.app.stationevents

import app.model2.Content
import app.model2.DisplayableEvent
import session.ViewProvider

interface StationEventsView : ViewProvider<StationEventsPresenter> {

    fun showError(error: Throwable)

    fun showLoading()

    fun hideLoading()

    fun showEvents(events: List<DisplayableEvent>)

    fun showEventDetails(details: Content)

    fun showErrorDialog(error: Throwable)

    fun showProgressDialog()

    fun hideProgressDialog()
}
