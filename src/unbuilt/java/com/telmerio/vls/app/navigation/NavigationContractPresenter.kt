/*
 * Drives the navigation screen's view from the contract details held in `behavior`, the stored
 * account id and use-case streams. `onStart` keeps an ongoing ride's view, starts the account
 * load, clears the screen, and then shows either the no-account or the account screen. Each Rx
 * call subscribes on the io scheduler, and its subscription is added to `disposables`. The
 * lifecycle ON_STOP event is forwarded to `onStop`. Ride-end events are converted by Jackson into
 * a trip-ended notification, which leads either to a ride summary or to a rating-expired message.
 */
package com.telmerio.vls.app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import bc.TripConverter
import cd.Logger
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ed.RideEventType
import fa.DateUtils
import fd.UnregisterRequest
import ha.BatteryLevel
import ha.TripBehavior
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import nc.AccountRequest
import nc.ConfigurationRequest
import java.util.Calendar

class NavigationContractPresenter @Inject constructor(
    val view: NavigationContract.View,
    val useCases: NavigationContract.UseCases,
    private val behavior: TripBehavior,
    private val accountManager: AccountManager,
    private val jacksonMapper: ObjectMapper,
    private val schedulers: SchedulerProvider,
    private val logger: Logger
) : NavigationContract.Presenter, LifecycleEventObserver {

    /**
     * Every subscription started in this presenter is added here through `addTo`, so the whole set
     * can be disposed together.
     */
    override val disposables = CompositeDisposable()
    private val tripConverter = TripConverter

    override fun onStart() {
        // The ride view is shown only when no ride is in progress, so an ongoing ride's screen is
        // not replaced on start.
        if (!view.isRideInProgress()) {
            view.showRideView()
        }

        loadAccount(false)
        resetView()

        // Both a null id and an empty id count as no account. The `!!` below relies on this check
        // having excluded null.
        if (behavior.contract.details.id.isNullOrEmpty()) {
            view.showNoAccount()
        } else {
            view.showAccountScreen(behavior.contract.details.id!!)
        }
    }

    override fun showScreen(screen: Int) {
        val screenId = when (screen) {
            // Screen 0 means "restore the saved screen", and a saved value of 0 falls back to the
            // default. For example, showScreen(0) with saved screen 3 shows 3, and with saved 0 it
            // shows the default screen. showScreen(5) shows 5.
            0 -> view.getSavedScreen().takeIf { it != 0 } ?: view.getDefaultScreen()
            else -> screen
        }
        view.showScreen(screenId)
    }

    fun resetView() {
        view.clearScreen()
    }

    /**
     * Gets the current account from backend and puts its value in memory
     */
    fun loadAccount(override: Boolean) {
        val accountId = accountManager.getAccountId()
        // Without a stored account id no request is made, and only the contract details are shown.
        if (accountId != null) {
            view.showAccountLoading(behavior.contract.details)
            // Loading is shown on subscribe and hidden by doAfterTerminate after either success or
            // error. There is no observeOn, so both callbacks run on the thread the stream emits
            // on.
            useCases.getAccount.exec(AccountRequest(accountId, override))
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.hideLoading() }
                .subscribe(
                    { account -> view.showAccount(account) },
                    { view.showLoadAccountError(it) }
                ).addTo(disposables)
        } else {
            view.showContract(behavior.contract.details)
        }
    }

    override fun onBatteryLevelChanged(level: Int, charging: Boolean, plugged: Boolean) {
        // The battery is checked only when the contract sets a limit. In that case the percentage
        // is turned into a BatteryLevel and compared with the limit: below it shows the warning,
        // otherwise the warning is hidden.
        if (behavior.contract.details.batteryLimit != null) {
            if (BatteryLevel.fromPercent(level) < behavior.contract.details.batteryLimit!!) {
                view.showBatteryLow()
            } else {
                view.hideBatteryWarning()
            }
        }
    }

    override fun checkBatteryLimit() {
        if (behavior.contract.details.batteryLimit != null) {
            view.showBatteryLimit()
        }
    }

    override fun unregisterDevice() {
        val accountId = accountManager.getAccountId()
        if (accountId != null) {
            // doAfterTerminate runs after success or error alike. So the local account is removed
            // and the view is reset to the default screen even when the unregister call fails,
            // because both subscribe callbacks are empty.
            useCases.unregisterDevice
                .exec(UnregisterRequest(accountId))
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showUnregisterProgress() }
                .doAfterTerminate {
                    accountManager.removeAccount(accountId)
                    view.showContract(behavior.contract.details)
                    view.hideUnregisterProgress()
                    view.showScreen(view.getDefaultScreen())
                }
                .subscribe({}, {})
                .addTo(disposables)
        } else {
            view.showContract(behavior.contract.details)
            view.showScreen(view.getDefaultScreen())
        }
    }

    override fun loadConfiguration() {
        // Only contracts with rewards fetch the configuration. The others get an empty list at
        // once, so the view always receives one of the configuration calls.
        if (behavior.contract.details.hasRewards) {
            useCases.getConfiguration
                .exec(ConfigurationRequest(true))
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.hideLoading() }
                .subscribe(
                    { config -> view.showRewardsConfiguration(config) },
                    { error -> view.showRewardsConfigurationError(error) }
                ).addTo(disposables)
        } else {
            view.showRewardsConfiguration(emptyList())
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_STOP is the only lifecycle event acted on; every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onEndRideRequested() {
        view.showEndRideConfirmation()
    }

    override fun onLocationUpdate(elapsedTime: Long, timestamp: Long) {
        // The elapsed time and the timestamp are not passed on; the view only refreshes the
        // location.
        view.updateLocation()
    }

    override fun onRideEvent(event: RideEventType?, content: Map<String, Any?>) {
        when (event) {
            RideEventType.RIDE_START -> {
                logger.logRideStarted(true)
                view.showScreen(view.getDefaultScreen())
            }
            RideEventType.RIDE_END -> {
                logger.logRideEnded(true)
                view.showScreen(view.getDefaultScreen())
                // Jackson's convertValue throws IllegalArgumentException when the event map does
                // not fit TripEndedNotification. That case becomes null, and then neither a
                // summary nor a rating message is shown.
                val notification = try {
                    jacksonMapper.convertValue(content, TripEndedNotification::class.java)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (notification != null) {
                    val today = Calendar.getInstance()
                    // The rating counts as expired only when an expiration date exists and
                    // DateUtils.compare puts it before now. A notification without a date always
                    // leads to the summary.
                    if (notification.ratingExpirationDate != null && DateUtils.compare(notification.ratingExpirationDate!!, today) < 0) {
                        view.showRatingExpired()
                    } else {
                        view.showRideSummary(tripConverter.toTrip(notification))
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // The order of the checks matters. The ride screen exits the app, any other non-home
        // screen goes back to the default screen, and the home screen asks before leaving the
        // ride.
        when {
            view.isOnRideScreen() -> view.exitApp()
            !view.isOnHomeScreen() -> view.showScreen(view.getDefaultScreen())
            else -> view.showLeaveRideDialog()
        }
    }
}
