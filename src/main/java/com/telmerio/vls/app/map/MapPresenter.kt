/*
 * Drives a map screen from the view's callbacks: each action runs a use case taken from
 * MapComponent as an Rx stream, switches the result to the main scheduler, shows progress on the
 * view around it, and sends errors to view methods chosen by exception type. Every subscription
 * goes into one shared CompositeDisposable. A BikeObservationState flag links the flows:
 * successful overflow, stop-minute and force-unlock actions call observeBike, refreshBikeState
 * restarts observeBike while the flag is set, and a HANGED bike state calls refreshBikeState
 * again. The private extensions at the end give the names this presenter reads to getters, setters
 * and methods of the injected types.
 */
package com.telmerio.vls.app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import app.contract2.AppConfig
import app.usecase.TripCheckUseCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.map.exception.OverflowException
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.model.MapItem
import app.config.AppSettings
import app.usecase.StartTrip as ActivateOverflow
import app.usecase.ResumeTrip as ActivateStopMinute
import app.usecase.CheckSubscription as ActivateVia
import app.usecase.SubscriptionPeriodsUseCase
import app.usecase.StopTrip as ForceUnlockBike
import app.usecase.LoadAlerts
import app.usecase.BikeStateTrackingUseCase as ObserveBike
import app.usecase.RefreshData
import app.usecase.TripCounter as RefreshTrip
import app.trip.TripsQuery
import queries.OfferQuery
import location2.DistanceCalculator
import session.Installation
import session.SchedulerProvider
import trip.TripListener
import mapview.MapListener
import mapscreen.BikeObservationState
import mapscreen.MapComponent
import mapscreen.MapView2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * The collaborators arrive through constructor injection, but behavior is field-injected, so it is
 * only usable after the injector has filled it in.
 */
class MapPresenter @Inject constructor(
        val view: MapView2,
        val state: BikeObservationState,
        val useCases: MapComponent,
        private val accountManager: Installation,
        private val schedulers: SchedulerProvider,
        private val logger: MapListener,
        private val cgvLogger: TripListener
) : com.telmerio.vls.app.map.MapView2, LifecycleEventObserver {

    /**
     * Stays null until the first refreshIfNeeded call, which then always refreshes; after that it
     * holds the start time of the last throttled refresh.
     */
    private var lastCheckTime: Date? = null

    /**
     * Read by onMapItemEvent, showMessage and centerOnUser; calling any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var behavior: AppSettings

    /**
     * Every subscription this presenter opens is added here, so disposing the instance returned by
     * compositeDisposable ends all of them together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * Only ON_STOP is acted on; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
                // no-op
            }
        }
    }

    override fun setControlsVisible(ready: Boolean, enabled: Boolean) {
        accountManager.ready = ready
        // The second flag can only be true when both arguments are true; for example, ready=false
        // with enabled=true stores false.
        accountManager.enabled = ready && enabled
    }

    override fun activateVia(location: Location?) {
        // The cast throws when id is null, and it runs before the location check, so the account
        // must be known before this call.
        val accountId = accountManager.id as UUID

        // With location disabled the map is shown and no request starts.
        if (!view.isLocationEnabled()) {
            view.showMap()
        } else {
            // The use case gets the cached station list plus a callback that turns its
            // subscriptions and offers into the user's choice; subscribing that stream on main
            // keeps the view dialog on the main thread.
            val input = ActivateVia.Input(accountId, useCases.refreshData.cache.stations, location) { subscriptions, offers ->
                Observable.just(subscriptions)
                        .subscribeOn(schedulers.main())
                        .flatMap { view.selectViaSubscription(it, offers) }
            }
            // The progress indicator is shown on subscribe and hidden in doFinally, so it also
            // goes away when the subscription is disposed.
            useCases.activateVia.execute(input)
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showViaProgress() }
                    .doFinally { view.hideViaProgress() }
                    .subscribe(Consumer { _ ->
                        view.showViaActivated()
                    }, Consumer { error ->
                        Timber.e("Error with VIA : ${error.message}")
                        // A full station, a proximity failure and an unavailable location each get
                        // their own screen; any other error is shown as a generic defect error.
                        when (error) {
                            is ViaException.StationNotFullViaException -> view.showStationFull(error)
                            is LocationException.Proximity -> view.showMapError(error)
                            is LocationException.Unavailable -> view.showProgress()
                            else -> view.showDefectError(error)
                        }
                    })
                    .addTo(disposables)
        }
    }

    /**
     * The subscription period is only looked up when both the bike id and the account id are
     * present; a missing id or any lookup error leads to showSettings.
     */
    override fun selectBike(bike: UUID?) {
        val userId = accountManager.id

        if (bike != null && userId != null) {
            val input = SubscriptionPeriodsUseCase.Input(userId, bike)
            useCases.checkSubscription.execute(input)
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe(Consumer { period ->
                        view.showPeriod(period)
                    }, Consumer { view.showSettings() })
                    .addTo(disposables)
        } else {
            view.showSettings()
        }
    }

    override fun endTrip(trip: Trip) {
        // This runs before the request, so it is shown whether or not ending the trip succeeds.
        view.showPaymentSuccess()
        // doAfterTerminate hides the progress after success or error but, unlike doFinally, not
        // when the stream is disposed first.
        useCases.endTrip.execute(trip)
                .observeOn(schedulers.main())
                .doOnSubscribe { view.showEndTripProgress() }
                .doAfterTerminate { view.hideConnectionProgress() }
                .doOnError {
                    // The failure is logged here, before the error consumer chooses which message
                    // to show.
                    cgvLogger.onEndFailed(trip, it)
                }
                .subscribe(Consumer {
                    view.showEndTripSuccess()
                }, Consumer {
                    when (it) {
                        is CGVException.HardwareDisabled -> view.showRouteError(it)
                        else -> view.showLoadError(it)
                    }
                })
                .addTo(disposables)
    }

    fun observeBike(trip: Trip) {
        // Setting the flag first lets a later refreshBikeState restart this observation; only the
        // error path below and the reset calls elsewhere clear it.
        state.observingBike = true

        // On error the bike connection is reset to "connecting" before the observation continues
        val input = ObserveBike.Input(trip) {
            // observeOn(main) keeps the view update in the callback on the main thread, whatever
            // thread the use case completes on.
            Completable.complete()
                    .observeOn(schedulers.main())
                    .doOnComplete {
                        view.showBikeConnection(BikeConnection.CONNECTING, false)
                    }
        }
        // Each emission marks the bike CONNECTED, with the lock flag true only for LOCKED;
        // doFinally switches to DISCONNECTED on completion, error or disposal.
        useCases.observeBike.execute(input)
                .observeOn(schedulers.main())
                .doOnError(cgvLogger::onError)
                .doOnSubscribe {
                    view.showBikeConnection(BikeConnection.CONNECTING, false)
                }
                .doOnNext {
                    view.showBikeConnection(BikeConnection.CONNECTED, it.state == BikeState.LOCKED)
                }
                .doFinally {
                    view.showBikeConnection(BikeConnection.DISCONNECTED, false)
                }
                .subscribe(Consumer { output ->
                    view.hideConnectionProgress()

                    // Only emissions that report a change drive the transitions below; unchanged
                    // states just hide the connection progress.
                    if (output.changed) {
                        view.showPaymentSuccess()

                        // For example, output.state CAN_BE_LOCKED with lastState CAN_NOT_BE_LOCKED
                        // hides the alert and logs a created trip, while the same state coming
                        // from LOCKED shows notifications and logs a stopped trip.
                        when (output.state) {
                            BikeState.LOCKED -> {
                                view.showMapReady()
                                cgvLogger.onTripEnded(trip)
                            }
                            BikeState.CAN_BE_LOCKED -> {
                                when (output.lastState) {
                                    BikeState.CAN_NOT_BE_LOCKED -> {
                                        view.hideAlert()
                                        cgvLogger.onTripCreated(trip)
                                    }
                                    BikeState.LOCKED -> {
                                        view.showNotifications()
                                        cgvLogger.onTripStopped(trip)
                                    }
                                    BikeState.UNKNOWN -> {
                                        cgvLogger.onTripCreated(trip)
                                    }
                                    else -> {
                                        // no-op
                                    }
                                }
                            }
                            BikeState.HANGED -> {
                                // Refreshing with recentering can call observeBike again if the
                                // flag is still set, which opens a second observation next to this
                                // one.
                                refreshBikeState(true)
                            }
                            BikeState.TECHNICAL_ISSUE -> {
                                view.hideStations()
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }
                }, Consumer {
                    when (it) {
                        is CGVException.HardwareDisabled -> view.showRouteError(it)
                        else -> view.showBikeError(it)
                    }
                    // Clearing the flag stops refreshBikeState from restarting the observation
                    // after this failure.
                    state.reset()
                })
                .addTo(disposables)
    }

    fun refreshUserState() {
        // Same handling as refreshIfNeeded but with no throttle and a one-argument Input;
        // showTrips runs on both success and error.
        useCases.refreshData.execute(RefreshData.Input(true))
                .observeOn(schedulers.main())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(Consumer {
                    view.showStationList(it.stations)
                    view.showParkList(it.parks)
                    view.showLoaded()

                    view.showTrips()
                }, Consumer {
                    view.showError(it)
                    view.showTrips()
                })
                .addTo(disposables)
    }

    override fun refreshIfNeeded() {
        // The throttle is based on wall-clock time, so moving the device clock changes when the
        // next refresh is allowed.
        val now = Calendar.getInstance().time
        val lastCheck = lastCheckTime

        // Refreshes at most once every 10 seconds
        val shouldRefresh = if (lastCheck != null) {
            ((now.time.toDuration(DurationUnit.MILLISECONDS) - lastCheck.time.toDuration(DurationUnit.MILLISECONDS))
                    .inWholeMilliseconds / 1000).toInt() >= 10
        } else {
            true
        }

        if (shouldRefresh) {
            // The time is stored before the request runs, so a failed refresh still blocks further
            // attempts for ten seconds.
            lastCheckTime = now
            useCases.refreshData.execute(RefreshData.Input(true, false))
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe(Consumer {
                        view.showStationList(it.stations)
                        view.showParkList(it.parks)
                        view.showLoaded()

                        view.showTrips()
                    }, Consumer {
                        view.showError(it)
                        view.showTrips()
                    })
                    .addTo(disposables)
        }
    }

    fun refreshBikeState(recenterEnabled: Boolean) {
        // recenterEnabled is passed to the use case input; the use case itself is disposed in
        // doFinally once this stream ends.
        useCases.refreshTrip.execute(RefreshTrip.Input(true, recenterEnabled))
                .observeOn(schedulers.main())
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideTripLoading()
                    useCases.refreshTrip.dispose()
                }
                .doOnNext(logger::onTripState)
                .doOnError(logger::onOngoingTripFailed)
                .subscribe(Consumer { (trip, delay) ->
                    if (delay != null) {
                        view.selectStation(delay)
                    } else {
                        view.hideOffers()
                        view.hideLoading()

                        // Bike observation is only restarted if an earlier observeBike set the
                        // flag and nothing has cleared it since.
                        if (state.observingBike) {
                            observeBike(trip)
                        }

                        view.setBikeMode(true)
                    }
                }, Consumer {
                    // Any failure leaves bike mode, shows shops and clears the observation flag.
                    view.hideLoading()
                    view.showShops()
                    state.reset()
                    view.setBikeMode(false)
                })
                .addTo(disposables)
    }

    fun loadOfferForContract(contract: Long) {
        useCases.offerQuery.execute(OfferQuery.Input(contract, true))
                .observeOn(schedulers.main())
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally { view.hideLoading() }
                .subscribe(Consumer {
                    // An offer is shown only if it is valid at the current moment; an expired
                    // offer and a failed query both fall back to the home screen.
                    if (it.isAvailable) {
                        view.showOffer(it)
                    } else {
                        view.showHome()
                    }
                }, Consumer {
                    view.showHome()
                })
                .addTo(disposables)
    }

    override fun getCurrentTrip(): Trip? {
        return useCases.refreshTrip.currentTrip
    }

    /**
     * Returns true only when a nearest station was found and shown. Every cached station is a
     * candidate with no distance limit, so with a known location the result is false only when the
     * cache is empty.
     */
    override fun isLocationInBounds(location: Location?): Boolean {
        if (!view.isLocationEnabled()) {
            view.showMap()
        } else if (location == null) {
            // A null location with location enabled shows progress and returns false.
            view.showProgress()
        } else {
            val station = findNearestStation(location)

            if (station != null) {
                view.showStationDetails(MapItem.Station(station))
                return true
            }
        }
        return false
    }

    override fun onMapItemEvent(mapItem: MapItem, event: MapEvent?) {
        val trip = useCases.refreshTrip.currentTrip
        val isViaEnabled = behavior.contract.options.isViaEnabled
        // SEARCH needs both a current trip and the VIA option, SELFCARE_VIA needs only the option,
        // ITINERARY is always shown, and a null event falls into the ignored branch.
        when (event) {
            MapEvent.SEARCH -> {
                if (trip != null && isViaEnabled) {
                    view.showMapItem(mapItem)
                }
            }
            MapEvent.ITINERARY -> {
                view.showMapItem(mapItem)
            }
            MapEvent.SELFCARE_VIA -> {
                if (isViaEnabled) {
                    view.hideMapOverlay()
                    view.showMapItem(mapItem)
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun showMessage(oldVersion: String?, currentVersion: String) {
        val id = accountManager.id

        if (id != null && behavior.contract.options.isUpdatePromptEnabled) {
            val oldSplitVersion = oldVersion?.split(".")
            val currentSplitVersion = currentVersion.split(".")
            // Only checked on a first launch or after a major/minor version change
            if (oldSplitVersion == null || (currentSplitVersion.size >= 2 && (
                            currentSplitVersion[0] != oldSplitVersion[0] || currentSplitVersion[1] != oldSplitVersion.getOrNull(1)))
            ) {
                useCases.tripsQuery.execute(TripsQuery.Input(id))
                        .observeOn(schedulers.main())
                        .subscribe(Consumer { trips ->
                            val trip = trips
                                    .sortedBy { it.endDateTime }
                                    .firstOrNull()
                            if (trip != null) {
                                val duration = trip.duration
                                // The range is inclusive at both ends, so durations of 10 and 30
                                // both show the prompt.
                                if (duration != null && duration in 10..30) {
                                    view.showRefresh()
                                }
                            }
                        }, view::showError)
                        .addTo(disposables)
            }
        }
    }

    override fun setRecenterEnabled(recenterEnabled: Boolean) {
        // All three requests start right away and run concurrently; none waits for the others.
        refreshUserState()
        refreshBikeState(recenterEnabled)
        loadAlertsAndShops()
    }

    override fun activateOverflow(trip: Trip, location: Location?) {
        if (!view.isLocationEnabled()) {
            view.showMap()
        } else {
            // Stations come from the last RefreshData output; the callback asks the view for
            // confirmation on the main thread before the use case continues.
            val input = ActivateOverflow.Input(trip, useCases.refreshData.cache.stations, location) {
                Single.just(true)
                        .subscribeOn(schedulers.main())
                        .flatMap { view.confirmOverflow() }
            }
            useCases.activateOverflow.execute(input)
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showOverflowProgress() }
                    .doFinally { view.hideOverflowProgress() }
                    .subscribe(Consumer { _ ->
                        view.showOverflowActivated()
                        view.showPaymentSuccess()
                        // A successful activation starts watching the bike, which also sets the
                        // observation flag.
                        observeBike(trip)
                    }, Consumer { error ->
                        when (error) {
                            is CGVException.HardwareDisabled -> {
                                view.showRouteError(error)
                                // A hardware-disabled error shows both the route error and the
                                // generic fetch error.
                                view.showFetchError(error)
                            }
                            is LocationException.Proximity -> view.showAlertError(error)
                            is LocationException.Unavailable -> view.showProgress()
                            is OverflowException -> {
                                // Each overflow subtype handled here maps to its own view message.
                                when (error) {
                                    is OverflowException.Disabled -> view.showStationError(error)
                                    is OverflowException.StationNotFull -> view.showOpenDataError(error)
                                    is OverflowException.StandsUnavailable -> view.showPaymentError(error)
                                }
                            }
                            else -> view.showFetchError(error)
                        }
                        // After any failure the flag is cleared and the bike-observation use case
                        // is disposed, so no stale observation continues.
                        state.reset()
                        useCases.observeBike.dispose()
                    })
                    .addTo(disposables)
        }
    }

    override fun activateStopMinute(trip: Trip) {
        if (!view.isLocationEnabled()) {
            view.showMap()
        } else {
            val input = ActivateStopMinute.Input(trip) {
                Single.just(true)
                        .subscribeOn(schedulers.main())
                        .flatMap { view.confirmBikeAction() }
            }
            // Same flow as activateOverflow without station data; the view's confirmation callback
            // gates the action.
            useCases.activateStopMinute.execute(input)
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showStopMinuteProgress() }
                    .doFinally { view.hideStopMinuteProgress() }
                    .subscribe(Consumer { _ ->
                        view.showStopMinuteActivated()
                        view.showPaymentSuccess()
                        observeBike(trip)
                    }, Consumer { error ->
                        when (error) {
                            is CGVException.HardwareDisabled -> view.showRouteError(error)
                            else -> view.showBikeError(error)
                        }
                        // This message follows the type-specific one for every error, together
                        // with a DISCONNECTED connection state.
                        view.showStopMinuteError(error)
                        view.showBikeConnection(BikeConnection.DISCONNECTED, false)
                        state.reset()
                        useCases.observeBike.dispose()
                    })
                    .addTo(disposables)
        }
    }

    fun disposeSubscriptions() {
        // Disposes seven use cases directly; refreshData, loadAlerts, offerQuery, tripsQuery and
        // checkSubscription are not included, and the presenter's own disposables are left
        // untouched.
        useCases.refreshTrip.dispose()
        useCases.activateStopMinute.dispose()
        useCases.activateOverflow.dispose()
        useCases.observeBike.dispose()
        useCases.endTrip.dispose()
        useCases.forceUnlockBike.dispose()
        useCases.activateVia.dispose()
    }

    override fun forceUnlockBike(trip: Trip) {
        // Called before the location check, so it also runs when location is disabled and no
        // unlock is attempted.
        view.showPaymentSuccess()

        if (!view.isLocationEnabled()) {
            view.showMap()
        } else {
            val input = ForceUnlockBike.Input(trip) {
                Single.just(true)
                        .subscribeOn(schedulers.main())
                        .flatMap { view.confirmBikeAction() }
            }
            // doOnSuccess and doOnError log the result before the subscriber reacts; success then
            // starts bike observation.
            useCases.forceUnlockBike.execute(input)
                    .observeOn(schedulers.main())
                    .doOnSubscribe { view.showUnlockProgress() }
                    .doFinally { view.hideUnlockProgress() }
                    .doOnSuccess { cgvLogger.onForceUnlocked(trip) }
                    .doOnError { cgvLogger.onForceUnlockFailed(trip, it) }
                    .subscribe(Consumer { _ ->
                        view.showUnlocked()
                        observeBike(trip)
                    }, Consumer { error ->
                        when (error) {
                            is CGVException.HardwareDisabled -> view.showRouteError(error)
                            else -> view.showLoadError(error)
                        }
                        // Shown after the type-specific error for every failure.
                        view.showSyncError(error)
                    })
                    .addTo(disposables)
        }
    }

    /**
     * The following interface methods simply forward to the presenter's own actions with the same
     * arguments.
     */
    override fun showTripOnMap(trip: Trip, userLocation: Location) = activateOverflow(trip, userLocation)

    override fun hideProgress() = refreshIfNeeded()

    override fun showTripDetails(trip: Trip) = endTrip(trip)

    override fun moveCameraTo(location: Location) = activateVia(location)

    override fun updateTrip(trip: Trip) = activateStopMinute(trip)

    override fun showTrip(trip: Trip?) {
        // A null trip does nothing.
        trip?.let { forceUnlockBike(it) }
    }

    override fun centerOnUser() {
        // If a default offer contract is configured, its offer decides the screen; without one the
        // home screen is shown at once.
        val contract = behavior.contract.options.offerContractId

        if (contract != null) {
            loadOfferForContract(contract)
        } else {
            view.showHome()
        }
    }

    fun loadAlertsAndShops() {
        useCases.loadAlerts.execute()
                .observeOn(schedulers.main())
                .subscribe(Consumer { output ->
                    val alert = output.alert

                    // An alert replaces the station display; shops are shown on their own whenever
                    // present, whether or not there is an alert.
                    if (alert != null) {
                        view.showAlert(alert, output.account)
                    } else {
                        view.showStations()
                    }

                    val shops = output.shops
                    if (shops != null) {
                        view.showShopList(shops)
                    }
                }, Consumer {
                    // On error only the stations are shown and the shop list is left unchanged.
                    view.showStations()
                })
                .addTo(disposables)
    }

    fun findNearestStation(location: Location): OpenDataStation? {
        // The result is null only when the cached list is empty; when two stations are equally
        // close, minByOrNull keeps the first in list order.
        return useCases.refreshData.cache.stations.minByOrNull {
            DistanceCalculator.distanceMeters(location, it.location)
        }
    }
}

// The names this presenter reads, on the types that hold them under other names.

private val MapComponent.refreshData: RefreshData get() = getRefreshData()

/**
 * The getters below read a new use case reference from the component on every access, so dispose
 * calls act on whatever instance the component returns at that moment.
 */
private val MapComponent.activateVia: ActivateVia get() = getCheckSubscription()

private val MapComponent.checkSubscription: SubscriptionPeriodsUseCase get() = getSubscriptionPeriods()

private val MapComponent.endTrip: TripCheckUseCase get() = getTripCheck()

private val MapComponent.observeBike: ObserveBike get() = getBikeStateTracking()

private val MapComponent.refreshTrip: RefreshTrip get() = getTripCounter()

private val MapComponent.activateOverflow: ActivateOverflow get() = getStartTrip()

private val MapComponent.activateStopMinute: ActivateStopMinute get() = getResumeTrip()

private val MapComponent.forceUnlockBike: ForceUnlockBike get() = getStopTrip()

private val MapComponent.loadAlerts: LoadAlerts get() = getLoadAlerts()

private val MapComponent.offerQuery: OfferQuery get() = getOfferQuery()

private val MapComponent.tripsQuery: TripsQuery get() = getTripsQuery()

/**
 * Reads the last output held by RefreshData; activateVia, activateOverflow and findNearestStation
 * all take their station list from it.
 */
private val RefreshData.cache: RefreshData.Output get() = getOutput()

private val RefreshTrip.currentTrip: Trip? get() = getTrip()

private fun LoadAlerts.execute() = get()

private var Installation.ready: Boolean
    get() = isAutoEnableBluetooth
    set(value) = setDoNotAskEnableBluetooth(value)

private var Installation.enabled: Boolean
    get() = isTokenExpired
    set(value) = setAutoEnableBluetooth(value)

/**
 * The flag set by observeBike and read by refreshBikeState to decide whether to restart
 * observation.
 */
private var BikeObservationState.observingBike: Boolean
    get() = isObservingBike()
    set(value) = setObservingBike(value)

/**
 * The single way the flag is cleared, after observation, overflow, stop-minute or trip-refresh
 * failures.
 */
private fun BikeObservationState.reset() = clearObservingBike()

private fun MapListener.onTripState(state: RefreshTrip.Output) = onOngoingTrip(state)

private fun TripListener.onForceUnlocked(trip: Trip) = onTripCancelled(trip)

private fun TripListener.onForceUnlockFailed(trip: Trip, error: Throwable) = onCancelFailed(trip, error)

private val AppConfig.isViaEnabled: Boolean get() = isSelfCareEnabled

private val AppConfig.isUpdatePromptEnabled: Boolean get() = notationInAppEnabled

private val AppConfig.offerContractId: Long? get() = defaultShortTermOfferId

/**
 * Evaluated against a fresh Calendar on each read, so the same offer can change from available to
 * unavailable between calls.
 */
private val Offer.isAvailable: Boolean get() = isValidOn(Calendar.getInstance())

/**
 * Supplies the user's subscription choice that the VIA use case waits for.
 */
private fun MapView2.selectViaSubscription(subscriptions: List<Subscription>, offers: List<Offer>) = buildSubscriptions(subscriptions, offers)

/**
 * Used as the confirmation step for overflow activation; its emitted value is returned to the use
 * case.
 */
private fun MapView2.confirmOverflow() = observeNetwork()

/**
 * Shared as the confirmation step for both stop-minute and force unlock.
 */
private fun MapView2.confirmBikeAction() = observeLocation()

private fun MapView2.showLoading() = showMapProgress()

private fun MapView2.hideTripLoading() = hideMapProgress()

private fun MapView2.showError(throwable: Throwable) = showErrorMessage(throwable)

private fun MapView2.showStopMinuteError(throwable: Throwable) = showSubscriptionError(throwable)

private fun MapView2.showViaProgress() = showRoute()

private fun MapView2.hideViaProgress() = hideRoute()

private fun MapView2.showViaActivated() = showRouteDetails()

private fun MapView2.showEndTripProgress() = showConnection()

private fun MapView2.hideConnectionProgress() = hideConnection()

private fun MapView2.showEndTripSuccess() = showDefects()

private fun MapView2.showLoaded() = showParks()

private fun MapView2.showOverflowProgress() = showSubscriptions()

private fun MapView2.hideOverflowProgress() = hideSubscriptions()

private fun MapView2.showOverflowActivated() = showEmptyState()

private fun MapView2.showStopMinuteProgress() = showBikeList()

private fun MapView2.hideStopMinuteProgress() = hideBikeList()

private fun MapView2.showStopMinuteActivated() = showRetry()

private fun MapView2.showUnlockProgress() = showOffers()

private fun MapView2.hideUnlockProgress() = hideTrips()

private fun MapView2.showUnlocked() = hideShops()

private fun MapView2.hideMapOverlay() = hideNotifications()
