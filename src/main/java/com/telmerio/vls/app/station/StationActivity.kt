package com.telmerio.vls.app.station

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.LockedAccountDialog
import app.bundle.putOffer
import app.bundle.subscription
import app.config.AppSettings
import app.places.PlaceMapper
import app.ui.AnalyticsTracker
import app.ui.binding.setVisibility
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

    @Inject
    lateinit var matomoTracker: Tracker

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    override lateinit var presenter: StationView

    @JvmField
    var analyticsTracker: AnalyticsTracker = AnalyticsTracker

    private lateinit var titleText: TextView
    private lateinit var addressText: TextView
    private lateinit var bookmarkButton: ImageButton
    private lateinit var loadingBar: ProgressBar
    private lateinit var bikesAdapter: BikesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleText = TextView(this)
        addressText = TextView(this)
        bookmarkButton = ImageButton(this).apply {
            setOnClickListener { presenter.setBookmarked(!presenter.isBookmarked()) }
        }
        loadingBar = ProgressBar(this).apply { setVisibility(false) }
        bikesAdapter = BikesAdapter(behavior).apply {
            setOnMenuItemClickListener { item, bike -> onBikeMenuClicked(item.itemId, bike) }
        }
        val bikesList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StationActivity)
            adapter = bikesAdapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(titleText, addressText, bookmarkButton, loadingBar).forEach(::addView)
            addView(bikesList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        bindLifecycle(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        presenter.onStart()
    }

    private fun onBikeMenuClicked(itemId: Int, item: AdapterItem): Boolean {
        if (itemId == R.id.bookBike && item is BikeItem) {
            presenter.showBike(item.getBike())
            return true
        }
        return false
    }

    private fun setLoaderVisible(visible: Boolean) = loadingBar.setVisibility(visible)

    private fun showMessageDialog(messageId: Int) {
        AndroidUtils.showDialogFromResource(this, messageId)
    }

    private fun updateBookmark() {
        bookmarkButton.setImageResource(
            if (presenter.isBookmarked()) R.drawable.ic_favorite_moins else R.drawable.ic_favorite_plus
        )
    }

    /**
     * A booking was made: the station is reloaded to show it.
     */
    override fun showMessage(message: Booking2) {
        presenter.showUnavailable()
    }

    override fun showLoadStationError(error: Throwable) {
        setLoaderVisible(false)
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * The user is too far from the station to release a bike.
     */
    override fun showEmptyState() = showMessageDialog(R.string.station_too_far)

    override fun showStationState(state: StationBikesUseCase.Output) {
        setLoaderVisible(false)
        bikesAdapter.setItems(state.bikes)
    }

    override fun showBookmarkAdded() {
        setLoaderVisible(false)
        updateBookmark()
    }

    override fun showBikeBooked(bike: Bike, station: Station) {
        AndroidUtils.showDialog(this, getString(R.string.bike_is_free, getString(R.string.product_name), bike.standNumber?.toString() ?: "-"))
        presenter.showUnavailable()
    }

    override fun showBikeReleasedFromStation(bike: Bike, station: Station) = setLoaderVisible(true)

    override fun showBookingError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    override fun showError2(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * The account has not enough points to book.
     */
    override fun showBookingSuccess() = showMessageDialog(R.string.station_rewards_insufficient)

    override fun showReleaseError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * Each tick of a running booking refreshes the booked bikes' countdown.
     */
    override fun showSubscriptions() {
        bikesAdapter.notifyBookedBikesChanged()
    }

    override fun showRefresh() {
        presenter.showUnavailable()
    }

    /**
     * A release cancelled by the user changes nothing.
     */
    override fun showStationDetails() = setLoaderVisible(false)

    /**
     * Booking costs points: the user confirms first; declining cancels the booking.
     */
    override fun checkConfiguration(configuration: Configuration): Observable<Boolean> {
        return Observable.create { emitter ->
            VLSDialog.Builder(this)
                .setTitle(getString(R.string.reserve_bike, getString(R.string.product_name)))
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.ok)
                .setResultListener { action, _ ->
                    if (action == VLSDialog.Action.OK) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        emitter.onError(UserException.Cancelled())
                    }
                }
                .create()
        }
    }

    override fun showBookingDialog() = setLoaderVisible(true)

    /**
     * The account needs a subscription to ride.
     */
    override fun showSubscriptionRequired() = setLoaderVisible(true)

    /**
     * One subscription is taken as is; several are offered in a dialog. Closing it chooses none.
     */
    override fun computeSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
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
    override fun showAccount(account: Account) {
        startActivity(Intent(this, PaymentsActivity::class.java))
    }

    override fun showProgress() = showMessageDialog(R.string.unavailable_location)

    override fun saveAccount(account: Account) {
        updateBookmark()
        invalidateOptionsMenu()
    }

    override val location: Observable<Location>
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
    override fun showTimeline() = updateBookmark()

    /**
     * No offer to subscribe to from here: back to the map.
     */
    override fun showMap() {
        finish()
    }

    override fun showTransactionState(state: TransactionState) = showMessageDialog(R.string.errorNoReleaseBike)

    override fun showOffers() = setLoaderVisible(false)

    override fun showOffer(offer: Offer) {
        startActivity(Intent(this, SubscribeActivity::class.java).apply { putOffer(offer) })
    }

    /** The account is locked: booking and renting are refused. */
    override fun showAccountDetails() = LockedAccountDialog(this).show()

    /**
     * Location is off.
     */
    override fun showOfferCanceled() = showMessageDialog(R.string.unavailable_location)

    override fun hideLoader() = setLoaderVisible(false)

    override fun showOpenData(station: OpenDataStation) = showOpenDataStation(station)

    override fun showOpenDataStation(station: OpenDataStation) {
        titleText.text = station.name
        addressText.text = station.address
        updateBookmark()
        analyticsTracker.trackEvent(matomoTracker, "station", "open", station.name)
    }

    override fun hideBookmark() = bookmarkButton.setVisibility(false)

    /**
     * Bookmarks and bookings need a signed-in account.
     */
    override fun showNoBike() {
        accountManager.showSignInUI(this)
    }

    override fun hideOffers() = setLoaderVisible(false)

    override fun showBikes() {
        accountManager.showSignInUI(this)
    }
}
