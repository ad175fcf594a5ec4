/*
 * Drives the navigation screen: it picks which destination the view opens and answers in-app
 * update events by telling the view which update flow to start or what to show. It also turns
 * incoming notifications into logging, navigation and, for finished trips, a rating prompt or an
 * expiry message. AppSettings gates update handling, the Installation id decides login, and
 * Jackson maps raw notification content. As a lifecycle observer it acts only on ON_STOP.
 */
package com.telmerio.vls.app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.config.AppSettings
import app.config.Version
import app.mapper3.DeviceMapper
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.vls.ljubljana.R
import dates.compareWithCalendar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import session.Installation
import ui.callbacks.StateListener

class NavigationPresenterImpl @Inject constructor(
    val view: NavigationView,
    private val useCases: NavigationMarker,
    private val behavior: AppSettings,
    private val accountManager: Installation,
    private val jacksonMapper: ObjectMapper,
    private val logger: StateListener
) : NavigationPresenter, LifecycleEventObserver {

    /**
     * A user counts as logged in once the Installation holds any id; the id's value is not
     * checked.
     */
    override fun isLoggedIn(): Boolean {
        return accountManager.id != null
    }

    /**
     * The version built from state is compared with the required version. Below it calls
     * startImmediateUpdate, else startFlexibleUpdate. With no required version, neither is called.
     */
    override fun onStateChanged(state: Int, isImmediateAvailable: Boolean, isFlexibleAvailable: Boolean) {
        // Equal versions give cmp 0 and take the flexible path; only a strictly lower version
        // forces the immediate update.
        behavior.contract.features.appAndroidVersion?.let { requiredVersion ->
            Version.fromCode(state).compareTo(requiredVersion).let { cmp ->
                if (cmp < 0) {
                    view.startImmediateUpdate()
                } else {
                    view.startFlexibleUpdate()
                }
            }
        }
    }

    override fun onComplete() {
        view.showUpdateDownloaded()
    }

    /**
     * Requests location permission each time this runs without it; when permission is already
     * held, nothing happens.
     */
    override fun onStart2() {
        if (!view.hasLocationPermission()) {
            view.requestLocationPermission()
        }
    }

    /**
     * Created with the presenter; nothing in this class adds subscriptions to it.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Both progress and total are ignored; the view only learns that a download is under way.
     */
    override fun onProgress(progress: Long, total: Long) {
        view.showUpdateInProgress()
    }

    /**
     * A destination id of 0 means none was given. It falls back to the view's saved id, then, if
     * that is also 0, to the default id: 0 with a saved id of 5 opens 5, and 0 with a saved 0
     * opens the default.
     */
    override fun navigateToDestination(destinationId: Int) {
        var targetDestination = destinationId
        if (targetDestination == 0) {
            targetDestination = view.getSavedDestinationId()
            if (targetDestination == 0) {
                targetDestination = view.getDefaultDestinationId()
            }
        }
        view.navigateToDestination(targetDestination)
    }

    /**
     * Uses the same condition as onStateChanged, so no update check starts when the settings give
     * no required Android version.
     */
    override fun checkAppUpdate() {
        if (behavior.contract.features.appAndroidVersion != null) {
            view.checkAppUpdate()
        }
    }

    /**
     * Converts the data-layer TripEndedNotification into the domain one that showRatingDialog
     * takes.
     */
    private val notificationMapper = DeviceMapper

    /**
     * Ride start, ride end and long trip each log the event as foreground and move the view: start
     * and end to the default destination, long trip to the map. Station events pass the content's
     * eventId on; null and other types do nothing.
     */
    override fun sendNotification(type: NotificationType?, content: Map<String, Any?>) {
        when (type) {
            NotificationType.RIDE_START -> {
                logger.logTripStarted(isForeground = true)
                view.navigateToDestination(view.getDefaultDestinationId())
            }
            NotificationType.RIDE_END -> {
                logger.logTripEnded(isForeground = true)
                view.navigateToDestination(view.getDefaultDestinationId())
                // Content is converted to the data-layer TripEndedNotification. An
                // IllegalArgumentException turns into null, so the navigation above still happens
                // but neither a rating dialog nor an expiry message is shown.
                try {
                    jacksonMapper.convertValue(
                        content,
                        TripEndedNotification::class.java
                    )
                } catch (err: IllegalArgumentException) {
                    // the safe way is to dismiss the err
                    // if the mapping fails, the rating is not offered
                    null
                }?.let {
                    handleTripEnded(it)
                }
            }
            NotificationType.LONG_TRIP -> {
                logger.logLongTrip(isForeground = true)
                view.navigateToDestination(R.id.nav_map)
            }
            // The eventId value is cast to String?, so a missing key gives null, while a value of
            // another type throws ClassCastException.
            NotificationType.STATION_EVENT -> view.showStationEvents(content["eventId"] as String?)
            else -> {
            }
        }
    }

    /**
     * Shows the expiry message instead of the rating dialog when comparing the expiration date
     * with the current time gives a negative result. With no expiration date, the dialog is always
     * shown.
     */
    private fun handleTripEnded(notification: TripEndedNotification) {
        val today = Calendar.getInstance()
        notification.ratingExpirationDate?.let { expirationDate ->
            if (expirationDate.compareWithCalendar(today) < 0) {
                view.showRatingExpired()
                // Leaves the method so the rating dialog below is not shown for an expired rating.
                return
            }
        }
        view.showRatingDialog(notificationMapper.toTripEndedNotification(notification))
    }

    /**
     * Lifecycle overload, told apart from the update-state onStateChanged by its parameters; only
     * ON_STOP is forwarded, to onStop.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
