/*
 * Shows a station and its bikes on a layout built in code: a toolbar, name, address and state
 * text, a loading bar, an empty message and a bike list. Taps, bike menu items and toolbar actions
 * go to the presenter. The presenter answers through StationPresenterContract callbacks. The
 * booking and release progress dialogs are kept in fields from show to hide. Confirmation and
 * subscription choice are returned as Observables that wrap a dialog, so the presenter can chain
 * them. A loaded account and a finished booking both trigger loadStation.
 */
package com.telmerio.vls.app.station

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingInProgressDialog
import app.booking.FreeBikeProgressDialog
import app.booking.LockedAccountDialog
import app.booking.ReserveBikeNoRewardsDialog
import app.booking.ReserveBikeRewardsDialog
import app.booking.SuccessFullscreenDialog
import app.bundle.putItineraryArrivalItem
import app.bundle.putItineraryDepartureItem
import app.bundle.putOffer
import app.bundle.stationDetail
import app.bundle.subscription
import app.config.AppSettings
import app.places.PlaceMapper
import app.ui.AnalyticsTracker
import app.ui.binding.setVisibility
import app.util2.DefaultLocationProvider
import bike.booking.StationBikesUseCase
import booking.BookingModel as Booking2
import cargo.AdapterItem
import com.google.android.gms.location.LocationServices
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeItem
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.reactivex.UserException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.app.itinerary.ItineraryActivity
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.payments.PaymentsActivity
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.station.adapter.BikesAdapter
import com.telmerio.vls.app.station.dialog.SelectSubscriptionDialog
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import org.matomo.sdk.Tracker

/**
 * A station: its bikes, booking and releasing one, and the station as a favourite.
 */
class StationActivity : StationActivityBase(), StationPresenterContract {

    /**
     * This may stay null; it is passed as it is to trackEvent.
     */
    @Inject
    @JvmField
    var tracker: Tracker? = null

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    override lateinit var presenter: StationView

    /**
     * Defaults to the AnalyticsTracker object. It is a public JvmField var, so it can be swapped.
     */
    @JvmField
    var analyticsTracker: AnalyticsTracker = AnalyticsTracker

    private lateinit var titleText: TextView
    private lateinit var addressText: TextView
    private lateinit var stateText: TextView
    private lateinit var emptyText: TextView
    private lateinit var loadingBar: ProgressBar
    private lateinit var bikesAdapter: BikesAdapter
    /**
     * True until hideBookmark; onPrepareOptionsMenu reads it on each menu refresh.
     */
    private var bookmarkVisible = true
    /**
     * Set by showBookingProgress and cleared by hideBookingProgress; null while no booking is in
     * progress.
     */
    private var bookingDialog: BookingInProgressDialog? = null
    /**
     * Set by showReleaseProgress and cleared by either hideReleaseProgress or showBikeReleased,
     * whichever runs first.
     */
    private var releaseDialog: FreeBikeProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        titleText = TextView(this).apply { textSize = 20f }
        addressText = TextView(this)
        stateText = TextView(this)
        emptyText = TextView(this).apply {
            setText(R.string.empty_list)
            setVisibility(false)
        }
        loadingBar = ProgressBar(this).apply { setVisibility(false) }
        bikesAdapter = BikesAdapter(behavior).apply {
            // A bike menu item goes to onBikeMenuClicked, which returns false for anything other
            // than booking a bike row.
            setOnMenuItemClickListener { item, bike -> onBikeMenuClicked(item.itemId, bike) }
            // A tap on a bike releases it: the trip starts.
            setOnItemClickListener { _, item, _ -> if (item is BikeItem) presenter.releaseBike(item.getBike()) }
        }
        val bikesList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StationActivity)
            adapter = bikesAdapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(toolbar, titleText, addressText, stateText, loadingBar, emptyText).forEach(::addView)
            // Width and height MATCH_PARENT let the list fill the space below the header views.
            addView(bikesList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        // The toolbar becomes the action bar, so the options menu is inflated into it.
        setSupportActionBar(toolbar)
        // All lateinit views are assigned before the presenter is bound and can call back.
        bindLifecycle(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_park, menu)
        return true
    }

    /**
     * This runs after each invalidateOptionsMenu. Visibility comes from bookmarkVisible, while the
     * checked state and the icon both read isBookmarked at that moment.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_favorite).apply {
            isVisible = bookmarkVisible
            isChecked = presenter.isBookmarked()
            setIcon(if (presenter.isBookmarked()) R.drawable.ic_favorite_moins else R.drawable.ic_favorite_plus)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_favorite -> {
            // The toggle reads the current state. The menu redraws only when invalidateOptionsMenu
            // runs, for example from showBookmarkSaved.
            presenter.setBookmarked(!presenter.isBookmarked())
            true
        }
        R.id.action_itinerary -> {
            openItinerary()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The way from the user's position (or the city's when unknown) to this station.
     */
    @SuppressLint("MissingPermission")
    private fun openItinerary() {
        // Without a station in the intent, nothing happens.
        val station = intent.stationDetail ?: return
        // The complete listener runs on both success and failure. A failed task or a null last
        // location falls back to the default location, so the itinerary always opens.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener { task ->
            val from = (if (task.isSuccessful) task.result else null)?.let(PlaceMapper::androidLocationToLocation)
                ?: DefaultLocationProvider.defaultLocation
            startActivity(Intent(this, ItineraryActivity::class.java)
                .putItineraryDepartureItem(MapItem.MyLocation(from))
                .putItineraryArrivalItem(MapItem.Station(station)))
        }
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        presenter.onStart()
    }

    /**
     * Returning false for other items or non-bike rows leaves the click unconsumed.
     */
    private fun onBikeMenuClicked(itemId: Int, item: AdapterItem): Boolean {
        if (itemId == R.id.bookBike && item is BikeItem) {
            presenter.bookBike(item.getBike())
            return true
        }
        return false
    }

    private fun setLoaderVisible(visible: Boolean) = loadingBar.setVisibility(visible)

    private fun showMessageDialog(messageId: Int) {
        AndroidUtils.showDialogFromResource(this, messageId)
    }

    /**
     * The menu is rebuilt, and onPrepareOptionsMenu re-reads the bookmark state.
     */
    private fun updateBookmark() = invalidateOptionsMenu()

    /**
     * A booking was made: it is confirmed, and the station is reloaded to show it.
     */
    override fun showBikeBooked(message: Booking2) {
        SuccessFullscreenDialog(this, getString(R.string.booked_by_me, getString(R.string.product_name))).show()
        // The reload lets the list show the new booking.
        presenter.loadStation()
    }

    override fun showLoadStationError(error: Throwable) {
        // The loader is hidden before the error dialog, so it does not keep spinning behind it.
        setLoaderVisible(false)
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * The user is too far from the station to release a bike.
     */
    override fun showStationTooFar() = showMessageDialog(R.string.station_too_far)

    override fun showStationState(state: StationBikesUseCase.Output) {
        setLoaderVisible(false)
        // The list is replaced by the new bikes; an empty list shows the empty message instead.
        bikesAdapter.setItems(state.bikes)
        emptyText.setVisibility(state.bikes.isEmpty())
    }

    /**
     * The release is over: its progress goes, unless it turned into the released bike's countdown.
     */
    override fun hideReleaseProgress() {
        setLoaderVisible(false)
        // dismissAllowingStateLoss still dismisses after the activity has saved its state; the
        // field is then cleared.
        releaseDialog?.dismissAllowingStateLoss()
        releaseDialog = null
    }

    /**
     * The bike is released: where to take it, then back to the map.
     */
    override fun showBikeReleased(bike: Bike, station: Station) {
        // The dialog is handed the bike and the field is cleared. A later hideReleaseProgress then
        // only hides the loader and leaves this dialog showing the bike status.
        releaseDialog?.showBikeStatus(bike)
        releaseDialog = null
    }

    override fun showReleaseProgress(bike: Bike, station: Station) {
        // showNow adds the dialog at once, so it is in place before any later callback reads the
        // field.
        releaseDialog = FreeBikeProgressDialog().also { it.showNow(supportFragmentManager, "release") }
    }

    override fun showReleaseError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    override fun showError2(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * The account has not enough points to book.
     */
    override fun showInsufficientPoints() = ReserveBikeNoRewardsDialog(this).show()

    override fun showBookingError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * Each tick of a running booking refreshes the booked bikes' countdown.
     */
    override fun showBookingCountdown() {
        // Only the booked bikes are redrawn, not the whole list.
        bikesAdapter.notifyBookedBikesChanged()
    }

    override fun showRefresh() {
        presenter.loadStation()
    }

    /**
     * A release cancelled by the user changes nothing.
     */
    override fun showReleaseCancelled() = setLoaderVisible(false)

    /**
     * Booking costs points: the user confirms first; declining cancels the booking.
     */
    override fun checkConfiguration(configuration: Configuration): Observable<Boolean> {
        // The dialog opens only when the Observable is subscribed. OK emits true and completes;
        // any other action ends the stream with UserException.Cancelled.
        return Observable.create { emitter ->
            ReserveBikeRewardsDialog(this, configuration, behavior.contract.features).apply {
                setResultListener { action, _ ->
                    if (action == VLSDialog.Action.OK) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        emitter.onError(UserException.Cancelled())
                    }
                }
            }.show()
        }
    }

    override fun showLoader() = setLoaderVisible(true)

    /**
     * The booking is under way.
     */
    override fun showBookingProgress() {
        bookingDialog = BookingInProgressDialog().also { it.showNow(supportFragmentManager, "booking") }
    }

    /**
     * One subscription is taken as is; several are offered in a dialog. Closing it chooses none.
     */
    override fun computeSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
        // A single subscription skips the dialog. With zero subscriptions the dialog is still
        // shown, with an empty list.
        if (subscriptions.size == 1) {
            return Observable.just(subscriptions.first())
        }
        return Observable.create { emitter ->
            SelectSubscriptionDialog(this, subscriptions, offers).apply {
                setResultListener { action, result ->
                    if (action == VLSDialog.Action.SELECT && result != null) {
                        emitter.onNext(result.subscription)
                    }
                    emitter.onComplete()
                }
            }.show()
        }
    }

    /**
     * The account's payment is not valid.
     */
    override fun openPayments(account: Account) {
        // The account is not passed to PaymentsActivity.
        startActivity(Intent(this, PaymentsActivity::class.java))
    }

    override fun showLocationUnavailable() = showMessageDialog(R.string.unavailable_location)

    /**
     * The signed-in account is known: the station's bikes (and this account's bookings) follow.
     */
    override fun showAccountLoaded(account: Account) {
        updateBookmark()
        presenter.loadStation()
    }

    override val location: Observable<Location>
        /**
         * Each subscription queries the last location again. A null location completes with no
         * value, and a failure ends in an error.
         */
        @SuppressLint("MissingPermission")
        get() = Observable.create { emitter ->
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { last ->
                    last?.let { emitter.onNext(PlaceMapper.androidLocationToLocation(it)) }
                    emitter.onComplete()
                }
                .addOnFailureListener { emitter.onError(it) }
        }

    /**
     * The bookmark was saved.
     */
    override fun showBookmarkSaved() = updateBookmark()

    /**
     * No offer to subscribe to from here: back to the map.
     */
    override fun showMap() {
        finish()
    }

    /**
     * The state is not read; the same message is shown for every state.
     */
    override fun showTransactionState(state: TransactionState) = showMessageDialog(R.string.errorNoReleaseBike)

    /**
     * The booking is over.
     */
    override fun hideBookingProgress() {
        setLoaderVisible(false)
        bookingDialog?.dismissAllowingStateLoss()
        bookingDialog = null
    }

    override fun showOffer(offer: Offer) {
        startActivity(Intent(this, SubscribeActivity::class.java).apply { putOffer(offer) })
    }

    /** The account is locked: booking and renting are refused. */
    override fun showAccountLocked() = LockedAccountDialog(this).show()

    /**
     * Location is off.
     */
    override fun showLocationDisabled() = showMessageDialog(R.string.unavailable_location)

    override fun hideLoader() = setLoaderVisible(false)

    override fun showOpenData(station: OpenDataStation) = showOpenDataStation(station)

    override fun showOpenDataStation(station: OpenDataStation) {
        titleText.text = station.name
        addressText.text = station.address
        // Closed is checked first, so a station that is both closed and disconnected shows
        // station_closed.
        stateText.setText(when {
            !station.isOpen -> R.string.station_closed
            !station.isConnected -> R.string.station_disconnected
            else -> R.string.station_open
        })
        updateBookmark()
        // The event is sent with category "station", action "open" and the station name as label.
        analyticsTracker.trackEvent(tracker, "station", "open", station.name)
    }

    override fun hideBookmark() {
        // Nothing here sets the flag back to true, so the favourite action stays hidden for the
        // rest of this activity's life.
        bookmarkVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Bookmarks and bookings need a signed-in account.
     */
    override fun openSignInToBookmark() {
        // accountManager comes from the base class; the same sign-in is used for releasing.
        accountManager.showSignInUI(this)
    }

    override fun showBookingCancelled() = setLoaderVisible(false)

    override fun openSignInToRelease() {
        accountManager.showSignInUI(this)
    }
}
