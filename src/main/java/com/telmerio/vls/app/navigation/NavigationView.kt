/*
 * Operations the navigation presenter calls on its screen: navigating by destination id, location
 * permission, in-app update flows and progress, and trip rating prompts. The saved and default
 * destination ids feed the presenter's fallback when it is asked to navigate to 0.
 */
package com.telmerio.vls.app.navigation

import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import session.ViewProvider

interface NavigationView : ViewProvider<NavigationPresenter> {

    fun navigateToDestination(destinationId: Int)

    fun requestLocationPermission()

    fun showUpdateInProgress()

    fun checkAppUpdate()

    fun hasLocationPermission(): Boolean

    fun getSavedDestinationId(): Int

    fun getDefaultDestinationId(): Int

    fun showRatingExpired()

    fun showUpdateDownloaded()

    fun showRatingDialog(event: TripEndedNotification)

    /**
     * Opens the station events, with the details of [eventId] when there is one.
     */
    fun showStationEvents(eventId: String?)

    fun startImmediateUpdate()

    fun startFlexibleUpdate()
}
