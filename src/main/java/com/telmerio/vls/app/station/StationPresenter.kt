/*
 * Presenter for one station screen that turns view requests into use-case calls and their results
 * back into view calls. On start it shows the open-data station, then either loads the account
 * (when the session is authenticated) or loads the station state. Bookmarking, booking, releasing
 * and offer lookup each follow the same path: run a use case, observe on the single scheduler,
 * toggle a progress indicator around it, then route the result or a typed exception to a view
 * method. Every subscription goes into one shared CompositeDisposable, including the per-second
 * booking refresh, whose handle is also kept so it can be replaced or cancelled. The private
 * extensions at the end give the presenter its own names for members of the contract, account and
 * config types.
 */
package com.telmerio.vls.app.station

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import bike.booking.BikeBookingUseCase
import bike.booking.BookmarkStation
import bike.booking.ReleaseBikeUseCase
import cargo.AdapterItem
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeItem
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.widget.reactivex.UserException
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.rewards.RewardsException
import com.telmerio.vls.app.DisposableLifecycleObserver
import app.config.AppSettings
import dates.CalendarUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mapview.MapListener
import queries.OfferQuery
import io.reactivex.rxjava3.kotlin.addTo
import session.SchedulerProvider
import java.util.LinkedHashMap

class StationPresenter @Inject constructor(
    val view: StationPresenterContract,
    val useCases: StationComponent,
    val openDataStation: OpenDataStation,
    private val behavior: AppSettings,
    private val schedulers: SchedulerProvider,
    private val logger: MapListener
) : StationView,
    DisposableLifecycleObserver {

    override fun setBookmarked(bookmarked: Boolean) {
        // A bookmark needs the station from a finished loadStation run, so until that output
        // exists the request is dropped without any feedback.
        if (!useCases.loadStation.hasOutput) {
            return
        }
        useCases.bookmark.execute(BookmarkStation.Input(useCases.loadStation.output.station, bookmarked))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe(Action { view.showBookmarkSaved() }, Consumer { error ->
                if (error is AccountsException.Unauthenticated) {
                    view.openSignInToBookmark()
                } else {
                    view.showError(error)
                }
            })
            .addTo(disposables)
    }

    override fun bookBike(bike: Bike) {
        // The two callbacks let the booking use case ask the view mid-flow, once to confirm a
        // configuration and once to compute subscriptions against offers; each wraps its value in
        // Observable.just and subscribes on the single scheduler before calling the view.
        val input = BikeBookingUseCase.Input(
            useCases.loadStation.output.station,
            bike,
            { configuration ->
                Observable.just(configuration)
                    .subscribeOn(schedulers.singleScheduler())
                    .flatMap(view::checkConfiguration)
            },
            { subscriptions, offers ->
                Observable.just(subscriptions)
                    .subscribeOn(schedulers.singleScheduler())
                    .flatMap { view.computeSubscriptions(it, offers) }
            }
        )

        // doOnNext and doOnError log before the subscriber reacts, and doAfterTerminate hides the
        // booking progress after both success and failure.
        useCases.bookBike.execute(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showBookingProgress() }
            .doAfterTerminate { view.hideBookingProgress() }
            .doOnNext(logger::onBikeBooked)
            .doOnError(logger::onBookingFailed)
            .subscribe({
                view.showBikeBooked(it)
            }, {
                // Each known exception type maps to its own screen; here NoSubscription only hides
                // the loader, whereas the same error during release opens the contract offer.
                when (it) {
                    is AccountsException.Unauthenticated ->
                        view.onMaybeHideBookmark()
                    is RewardsException.Insufficient ->
                        view.showInsufficientPoints()
                    is RewardsException.NotConfigured ->
                        view.showRefresh()
                    is AccountsException.Locked ->
                        view.showAccountLocked()
                    is AccountsException.InvalidPayment ->
                        view.openPayments(useCases.loadData.currentAccount)
                    is AccountsException.NoSubscription ->
                        view.hideLoader()
                    is UserException.Cancelled ->
                        view.showBookingCancelled()
                    else ->
                        view.showBookingError(it)
                }
            }).addTo(disposables)
    }

    /**
     * A configured default offer id is loaded and shown; a null id goes straight to the map.
     */
    fun loadContractOffer() {
        behavior.contract.settings
            .defaultOfferId
            ?.let(this::loadOffer) ?: view.showMap()
    }

    override fun onStart() {
        view.showOpenDataStation(openDataStation)
        // An authenticated session loads the account, which also sets the bookmark flag; otherwise
        // the options menu is invalidated and the station is loaded.
        if (hasActiveBooking())
            loadAccount()
        else {
            view.invalidateOptionsMenu()
            loadStation()
        }
    }

    override fun isBookmarked(): Boolean {
        return useCases.bookmark.isBookmarked
    }

    /**
     * Each successful load starts or cancels the refresh according to the setting, so turning it
     * off also stops a timer started by an earlier load; a load error leaves any running timer
     * alone.
     */
    override fun loadStation() {
        useCases.loadStation.execute(openDataStation)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoader() }
            .subscribe({
                view.showStationState(it)
                if (behavior.contract.settings.isBookingRefreshEnabled) {
                    scheduleRefresh(it.bikes)
                } else {
                    cancelRefresh()
                }
            }, {
                view.showLoadStationError(it)
            })
            .addTo(disposables)
    }

    override fun releaseBike(bike: Bike) {
        // Unlike booking, release passes the view's current location and the open-data station,
        // and it asks the view only to compute subscriptions.
        val input = ReleaseBikeUseCase.Input(
            bike,
            view.getLocation(),
            useCases.loadStation.output.station,
            openDataStation,
            { subscriptions, offers ->
                Observable.just(subscriptions)
                    .subscribeOn(schedulers.singleScheduler())
                    .flatMap { view.computeSubscriptions(it, offers) }
            }
        )

        // doOnComplete hides the release progress only on normal completion; the non-OK and error
        // branches below hide it themselves, so no path leaves it visible.
        useCases.releaseBike.execute(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showReleaseProgress(bike, input.station) }
            .doOnComplete { view.hideReleaseProgress() }
            .doOnNext { logger.onBikeReleased(bike, it) }
            .doOnError { logger.onReleaseFailed(bike, it) }
            .subscribe({
                // A result that arrives with a state other than OK is not a release: progress is
                // hidden and the state is shown in place of the success screen.
                if (it.transactionState != TransactionState.OK) {
                    view.hideReleaseProgress()
                    view.showTransactionState(it.transactionState)
                } else view.showBikeReleased(bike, input.station)
            }, {
                view.hideReleaseProgress()
                // Location failures (GPS off, too far from the station, no fix) each get a
                // distinct message, and NoSubscription leads to the contract offer or, without
                // one, the map.
                when (it) {
                    is AccountsException.Unauthenticated ->
                        view.openSignInToRelease()
                    is AccountsException.Locked ->
                        view.showAccountLocked()
                    is AccountsException.InvalidPayment ->
                        view.openPayments(useCases.loadData.currentAccount)
                    is AccountsException.NoSubscription ->
                        loadContractOffer()
                    is LocationException.GPSDisabled ->
                        view.showLocationDisabled()
                    is LocationException.Proximity ->
                        view.showStationTooFar()
                    is LocationException.Unavailable ->
                        view.showLocationUnavailable()
                    is UserException.Cancelled ->
                        view.showReleaseCancelled()
                    else ->
                        view.showReleaseError(it)
                }
            }).addTo(disposables)
    }

    override fun hideLoading() {
        view.showOpenData(openDataStation)
    }

    /**
     * The account's station list decides the bookmark flag: it is set when it contains this
     * station's number, and only then is the account shown.
     */
    fun loadAccount() {
        useCases.loadData
            .load()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.hideProgress() }
            .subscribe({
                useCases.bookmark.setBookmarked(it.stations.contains(openDataStation.number))
                view.showAccountLoaded(it)
            }, {
                view.showError(it)
            })
            .addTo(disposables)
    }

    /**
     * Every outcome ends on a screen: a valid offer is shown, while an offer not valid now or a
     * failed query falls back to the map.
     */
    fun loadOffer(target: Long) {
        useCases.getOffer.execute(OfferQuery.Input(target, true))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoader() }
            .doAfterTerminate { view.hideProgress() }
            .subscribe({ offer ->
                if (offer.isAvailable) view.showOffer(offer)
                else view.showMap()
            }, {
                view.showMap()
            })
            .addTo(disposables)
    }

    /**
     * True when the account session state reports an authenticated user.
     */
    private fun hasActiveBooking(): Boolean {
        return useCases.authenticate.session.isLoggedIn
    }

    /**
     * Kept apart from the composite so a new schedule or cancelRefresh can dispose exactly this
     * timer.
     */
    private var refreshSubscription: Disposable? = null

    // Ticks every second as long as a listed bike still has a booking that has not expired yet.
    fun scheduleRefresh(items: List<AdapterItem>) {
        // Disposing the previous timer first keeps at most one countdown running.
        refreshSubscription?.dispose()
        // timer(1s).repeat() resubscribes after each tick, so it emits about once a second, and
        // takeWhile ends the stream once no bike's booking is still running; doAfterTerminate then
        // draws the countdown one last time.
        refreshSubscription = Observable
            .timer(1, TimeUnit.SECONDS)
            .repeat()
            .let { observable ->
                observable.takeWhile {
                    val now = CalendarUtils.now()
                    // Checks the list captured when the refresh was scheduled. For example, one
                    // BikeItem whose booking ends 30 s from now gives about 30 ticks and then
                    // completion. A non-bike item, or a bike with no booking or no end date,
                    // counts as not pending.
                    items.any {
                        it is BikeItem && CalendarUtils.compare(
                            it.booking?.endDate ?: return@any false,
                            now
                        ) > 0
                    }
                }
            }
            .observeOn(schedulers.singleScheduler())
            .doAfterTerminate { view.showBookingCountdown() }
            .subscribe({
                view.showBookingCountdown()
            }, view::showError)
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        // Only ON_DESTROY adds anything beyond the superclass handling: it calls onStop.
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onStop()
            else -> {
            }
        }
    }

    /**
     * Clearing the field as well stops a later dispose here from acting on a timer that is already
     * gone.
     */
    fun cancelRefresh() {
        refreshSubscription?.dispose()
        refreshSubscription = null
    }

    /**
     * Collects every subscription made by this presenter and is exposed through
     * compositeDisposable().
     */
    private val disposables = CompositeDisposable()

    /**
     * Insertion-ordered map exposed through disposableMap(); nothing in this class adds entries to
     * it.
     */
    private val disposablesByKey: MutableMap<Any, CompositeDisposable> = LinkedHashMap()

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun disposableMap(): MutableMap<Any, CompositeDisposable> {
        return disposablesByKey
    }
}

// The names this presenter reads, on the types that hold them under other names.

private fun StationPresenterContract.showError(error: Throwable) = showError2(error)

/**
 * Maps the presenter's bookmark-hiding call to the contract's hideBookmark.
 */
private fun StationPresenterContract.onMaybeHideBookmark() = hideBookmark()

private fun StationPresenterContract.getLocation() = location

/**
 * The loaded account is the use case's current output.
 */
private val bike.booking.LoadAccount.currentAccount get() = output

private fun bike.booking.LoadAccount.load() = get()

/**
 * Writes the flag straight to the use case, which isBookmarked later reads back.
 */
private fun BookmarkStation.setBookmarked(bookmarked: Boolean) {
    isBookmarked = bookmarked
}

/**
 * The editor's state stands for the session, and its authentication flag is used as the login
 * check.
 */
private val account.AccountEditor.session get() = state

private val account.AccountEditor.Output.isLoggedIn: Boolean get() = isAuthenticated

/**
 * The short-term offer proposed to a user without a subscription.
 */
private val app.contract2.AppConfig.defaultOfferId: Long? get() = defaultShortTermOfferId

/**
 * Bookings run out, so the bike list is refreshed while one is pending.
 */
private val app.contract2.AppConfig.isBookingRefreshEnabled: Boolean get() = isBikeBookingActivated

/**
 * Checks validity against a fresh Calendar for the current moment on every read, so the same offer
 * can be available on one call and not on a later one.
 */
private val com.telmerio.cyclocity.vls.core.domain.model.offers.Offer.isAvailable: Boolean
    get() = isValidOn(java.util.Calendar.getInstance())
