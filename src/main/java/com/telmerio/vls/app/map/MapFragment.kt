/*
 * Map tab screen that implements the presenter's view interface. The presenter pushes lists of
 * stations, parks and shops; they are kept in fields and merged into one item array for the map
 * wrapper whenever a list changes or the map becomes ready. Taps on the buttons, the alert, the
 * help dialog and the search are passed to the presenter or start other activities. Search and
 * help results come back through onActivityResult as map events. Several view callbacks drive the
 * ride feedback instead: the shared progress bar, the toasts and the label of the main ride
 * button. Binding access is valid only between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import app.bundle.getMapEvent
import app.bundle.getMapOriginItem
import app.bundle.putOpenDataPark
import app.bundle.putShop
import app.bundle.putStationDetail
import app.bundle.putSubscriptionPeriod
import app.bundle.putUserLocation
import app.format.Formatting
import app.mapfilter.MapItemFilter
import app.places.PlaceMapper
import app.bundle.removeMapEvent
import app.bundle.removeMapOriginItem
import app.bundle.subscription
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.dialog.TripSelfCareDialog
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.app.map.wrapper.NoOpMapWrapper
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.payments.PaymentsActivity
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.shop.detail.ShopActivity
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.app.station.dialog.SelectSubscriptionDialog
import com.telmerio.vls.app.subscriptions.SubscriptionsActivity
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.databinding.FragmentMapBinding
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import javax.inject.Inject
import mapscreen.MapView2

/**
 * The map tab: stations, parks and shops from the presenter, drawn by the map wrapper.
 */
class MapFragment : BaseInjectedMapFragment(), MapView2 {

    /**
     * The type is the map package's MapView2, which is not the imported mapscreen.MapView2 this
     * fragment implements. onAttach reads it right after super.onAttach, so it must be injected by
     * then or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: com.telmerio.vls.app.map.MapView2

    /**
     * The whole screen; the base fragment's binding is its included map layout.
     */
    private var mapBinding: FragmentMapBinding? = null

    /**
     * These are the latest lists from the presenter. showItems rebuilds the whole map content from
     * all three, so each list callback replaces only its own list and then redraws everything.
     */
    private var stations: List<OpenDataStation> = emptyList()
    private var parks: List<OpenDataPark> = emptyList()
    private var shops: List<Shop> = emptyList()
    /**
     * Shops are included in showItems only while this is true, and it starts true.
     */
    private var shopsVisible = true

    /** Set once the ongoing trip's bike is unlocked: the main ride button then ends the trip. */
    private var unlocked = false

    /**
     * Built lazily by createFilterPopup, either on the first filter tap or when the first station
     * list arrives. It is cleared in onDestroyView so that a new view anchors a new popup to its
     * own button.
     */
    private var filterPopup: FilterPopup? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = FragmentMapBinding.inflate(inflater, container, false)
        mapBinding = screen
        // The base fragment's binding is pointed at the included map layout so its map code finds
        // its views. mapBinding keeps the whole screen for the controls around the map.
        binding = screen.mapLayout
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = requireMapBinding()
        screen.mapLayout.myLocationButton.setOnClickListener { showHome() }
        screen.selfCareButton.setOnClickListener { openSelfCare() }
        renderModeButtons().forEach { (button, mode) -> button.setOnClickListener { setRenderMode(mode) } }
        // If the station list has not already built the popup, the first tap builds it.
        screen.filterButton.setOnClickListener { (filterPopup ?: createFilterPopup()).show() }
        screen.alertView.setOnChoiceChangedListener { action, subscriptionId -> onAlertClicked(action, subscriptionId) }
        // This view is looked up by id, not through the binding; the !! makes a missing view fail
        // here, when the view is created.
        view.findViewById<View>(R.id.searchButton)!!.setOnClickListener { openSearch() }
        screen.viaButton.setOnClickListener { presenter.activateVia(userLocation()) }
        // Overflow and stop minute act only while the presenter reports a current trip; without
        // one, the tap does nothing.
        screen.overflowButton.setOnClickListener { presenter.getCurrentTrip()?.let { presenter.activateOverflow(it, userLocation()) } }
        screen.stopMinuteButton.setOnClickListener { presenter.getCurrentTrip()?.let(presenter::activateStopMinute) }
        // The same button first forces the unlock; once hideShops has set unlocked, it ends the
        // trip instead.
        screen.magicButton.setOnClickListener {
            presenter.getCurrentTrip()?.let { if (unlocked) presenter.endTrip(it) else presenter.forceUnlockBike(it) }
        }
    }

    /**
     * The NoOp check skips resumes before the map exists, and onMapWrapperReady handles the intent
     * at that point. handleMapEvent strips the event, so it is never handled twice.
     */
    override fun onResume() {
        super.onResume()
        // A map event brought by a new intent (a favourite picked in another screen) once the map is up.
        if (mapWrapper !is NoOpMapWrapper) handleMapEvent(requireActivity().intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results from the two map requests that carry data are handled. Their intents
        // hold the same map-event extras as a launching intent.
        if ((requestCode == SEARCH_REQUEST_CODE || requestCode == SELFCARE_REQUEST_CODE) && resultCode == Activity.RESULT_OK && data != null) handleMapEvent(data)
    }

    /**
     * The list is rebuilt from the current binding on each call, so it fails after onDestroyView.
     */
    private fun renderModeButtons(): List<Pair<ImageButton, ClusterRenderer.Mode>> = requireMapBinding().run {
        listOf(
            renderModeBikesButton to ClusterRenderer.Mode.BIKES,
            renderModeMechanicalBikesButton to ClusterRenderer.Mode.MECHANICAL_BIKES,
            renderModeElectricalBikesButton to ClusterRenderer.Mode.ELECTRICAL_BIKES,
            renderModeElectricalRemovableBatteryBikesButton to ClusterRenderer.Mode.ELECTRICAL_REMOVABLE_BATTERY_BIKES,
            renderModeCargosButton to ClusterRenderer.Mode.CARGOS,
            renderModePlacesButton to ClusterRenderer.Mode.PLACES
        )
    }

    /**
     * The wrapper's mode is set first. Then all six buttons are updated, and since the modes
     * differ, exactly one is marked selected.
     */
    private fun setRenderMode(mode: ClusterRenderer.Mode) {
        mapWrapper.mode = mode
        renderModeButtons().forEach { (button, buttonMode) -> button.isSelected = buttonMode == mode }
    }

    /**
     * The filter popup's choice: bike stations (or only those taking cards) and parks.
     */
    private fun applyFilters(types: List<Filter.Type>) {
        // The first matching branch wins. For example, [STATIONS, BANKING_STATIONS] accepts every
        // station, while [BANKING_STATIONS, PARKS] keeps only banking stations plus all parks.
        // With neither station type chosen, stations are hidden.
        mapWrapper.filterItems(MapGroup.STATIONS, when {
            Filter.Type.STATIONS in types -> MapItemFilter.acceptAll
            Filter.Type.BANKING_STATIONS in types -> bankingStations
            else -> MapItemFilter.rejectAll
        })
        mapWrapper.filterItems(MapGroup.PARKS, if (Filter.Type.PARKS in types) MapItemFilter.acceptAll else MapItemFilter.rejectAll)
        // The filters apply to items already set; refresh redraws the map with them.
        mapWrapper.refresh()
    }

    /**
     * The filters the contract offers; with none, the filter button goes.
     */
    private fun createFilterPopup() = FilterPopup(requireContext(), requireMapBinding().filterButton).apply {
        // Only the list of types is used; the other two listener arguments are ignored.
        setFilterChangedListener { _, types, _ -> applyFilters(types) }
        // This reads behavior, so showStationList builds the popup only once
        // behavior.isInitialized holds.
        invalidate(behavior.contract.features)
        // The popup is stored inside apply, so the popup the tap shows and the cached one are the
        // same object.
        filterPopup = this
    }

    /**
     * Accepts only station items whose origin reports isBanking; parks, shops and any other item
     * are rejected.
     */
    private val bankingStations = object : MapItemFilter<MapItem> {
        override fun test(item: MapItem) = item is MapItem.Station && item.origin.isBanking
    }

    /**
     * The account alert leads where the account tab's alert leads: a subscription alert opens that subscription once its period is loaded (see showPeriod).
     */
    private fun onAlertClicked(action: AlertPageRedirection, subscriptionId: UUID?) {
        val screen = when (action) {
            // This branch leaves the method through return and hands the subscription id, which
            // may be null, to presenter.selectBike; showPeriod later receives the result.
            AlertPageRedirection.RESUBSCRIPTIONS -> return presenter.selectBike(subscriptionId)
            // Both payment actions open the payments screen; every other action opens the
            // subscriptions list.
            AlertPageRedirection.PAYMENTS, AlertPageRedirection.CREDIT_CARD -> PaymentsActivity::class.java
            else -> SubscriptionsActivity::class.java
        }
        startActivity(Intent(requireContext(), screen))
    }

    /**
     * During a trip, help first offers what is about the trip (forcing the lock open), then all the help questions, which
     * hold the trip's own; otherwise the help questions.
     */
    private fun openSelfCare() {
        val trip = presenter.getCurrentTrip()
        // With no current trip, the dialog is skipped and the help list opens directly.
        if (trip == null) {
            openSelfCareList()
            return
        }
        TripSelfCareDialog(requireContext()).apply {
            setPositiveButton(R.string.selfcare_all_questions)
            // A SELECT carrying FORCE_UNLOCK unlocks the trip captured above, and the positive
            // button opens the full help list. Any other result closes the dialog without acting.
            setResultListener { action, result ->
                if (action == VLSDialog.Action.SELECT && result?.getSerializableExtra("OPERATION") == TripSelfCareDialog.Operation.FORCE_UNLOCK) {
                    presenter.forceUnlockBike(trip)
                } else if (action == VLSDialog.Action.OK) {
                    openSelfCareList()
                }
            }
        }.show()
    }

    /** The help hub, for its result: a VIA granted there comes back as a map event, as the search's result does. */
    private fun openSelfCareList() {
        // The result API is used so the outcome reaches onActivityResult under
        // SELFCARE_REQUEST_CODE.
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(requireContext(), SelfCareListActivity::class.java), SELFCARE_REQUEST_CODE)
    }

    private fun openSearch() {
        val intent = Intent(requireContext(), SearchMapActivity::class.java)
        // The user's position is attached to the search intent only when the map knows one.
        mapWrapper.myLocation?.let { intent.putUserLocation(it.origin) }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, SEARCH_REQUEST_CODE)
    }

    /**
     * Returns null before any fix, in which case VIA and overflow are requested with a null
     * location.
     */
    private fun userLocation() = mMyLocationSource.lastLocation?.let(PlaceMapper::androidLocationToLocation)

    private fun showRideMessage(message: Int) {
        // The message string must take one format argument, which receives the product name.
        requireMapBinding().toastLayout.show(getString(message, getString(R.string.product_name)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterPopup = null
        // After this, callbacks that go through requireMapBinding throw, while setProgressVisible,
        // which uses mapBinding?., does nothing.
        mapBinding = null
    }

    private fun requireMapBinding(): FragmentMapBinding = mapBinding!!

    override fun onMapWrapperReady(mapWrapper: MapWrapper) {
        mapWrapper.setClusterListener { item ->
            when (item) {
                is MapItem.Station -> showStationDetails(item)
                is MapItem.Park -> startActivity(Intent(requireContext(), ParkActivity::class.java).putOpenDataPark(item.origin))
                is MapItem.ShopItem -> startActivity(Intent(requireContext(), ShopActivity::class.java).putShop(item.origin))
                else -> {}
            }
            // The listener returns true for every item, including types that open nothing.
            true
        }
        // Items loaded before the map was ready are drawn now.
        showItems()
        // Button selection follows the wrapper's current mode rather than a stored value.
        renderModeButtons().forEach { (button, mode) -> button.isSelected = mode == mapWrapper.mode }
        // Recentering is enabled and centerOnUser is called before any pending map event moves the
        // camera to its item.
        presenter.setRecenterEnabled(true)
        presenter.centerOnUser()
        handleMapEvent(requireActivity().intent)
    }

    /**
     * An item sent to the map tab (a favourite, a search result…) is shown once, then forgotten.
     */
    private fun handleMapEvent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val event = extras.getMapEvent() ?: return
        // The origin is mapped to a map item by its runtime type. An unknown type gives null: the
        // event is still cleared, but nothing is shown.
        val item = when (val origin = extras.getMapOriginItem()) {
            is OpenDataStation -> MapItem.Station(origin)
            is OpenDataPark -> MapItem.Park(origin)
            is com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails -> MapItem.GooglePlace(origin)
            is MapItem -> origin
            else -> null
        }
        // The event and origin are removed and the extras written back before acting. A later
        // onResume or onMapWrapperReady on the same intent therefore finds no event.
        intent.replaceExtras(extras.apply {
            removeMapEvent()
            removeMapOriginItem()
        })
        if (item != null) {
            mapWrapper.moveCamera(item)
            // The camera moves first; then the presenter is told which item and event arrived.
            presenter.onMapItemEvent(item, event)
        }
    }

    private fun showItems() {
        // Stations, then parks, then shops are joined into one list. For example, 3 stations, 2
        // parks and 4 visible shops give 9 items.
        val items = stations.map<OpenDataStation, MapItem> { MapItem.Station(it) } +
                parks.map { MapItem.Park(it) } +
                (if (shopsVisible) shops.map { MapItem.ShopItem(it) } else emptyList())
        // The full set is passed each time, so any single list update redraws everything.
        mapWrapper.setItems(*items.toTypedArray())
    }

    private fun setProgressVisible(visible: Boolean) {
        // Uses the nullable binding, so progress calls after onDestroyView are ignored instead of
        // throwing. The same bar serves the map load and the unlock, VIA, overflow and stop-minute
        // requests.
        mapBinding?.unlockProgressBar?.setVisibility(visible)
    }

    /**
     * This and every other show…Error callback pass the throwable to the base class's
     * showErrorMessage.
     */
    override fun showLoadError(throwable: Throwable) = showErrorMessage(throwable)

    /** The bike is locked back: the trip is over. */
    override fun showMapReady() = showDefects()

    override fun showMapProgress() = setProgressVisible(true)

    override fun showFetchError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideLoading() = setProgressVisible(false)

    /**
     * Receives the period the presenter loaded after selectBike and opens that subscription's
     * screen.
     */
    override fun showPeriod(period: PeriodItem) {
        startActivity(Intent(requireContext(), SubscriptionActivity::class.java).putSubscriptionPeriod(period))
    }

    /** The overflow is activated. */
    override fun showEmptyState() = showRideMessage(R.string.map_overflow_activated)

    override fun showMapItem(item: MapItem) {
        mapWrapper.moveCamera(item)
    }

    override fun showRefresh() {
        // Only turns recentering off; onMapWrapperReady turns it back on.
        presenter.setRecenterEnabled(false)
    }

    override fun showMapError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showAlert(alert: Alert, account: Account?) {
        // The alert view is made visible before the alert is set; the account argument is not
        // used.
        requireMapBinding().alertView.apply {
            setVisibility(true)
            showAlert(alert)
        }
    }

    override fun hideAlert() {
        requireMapBinding().alertView.hide()
    }

    /** The stop minute is activated. */
    override fun showRetry() = showRideMessage(R.string.map_stop_minute_activated)

    override fun showOpenDataError(throwable: Throwable) = showErrorMessage(throwable)

    /**
     * fromCallable runs the check at subscription time. requireContext then fails the Single with
     * IllegalStateException if the fragment is detached.
     */
    override fun observeNetwork(): Single<Boolean> =
        Single.fromCallable { AndroidUtils.isNetworkAvailable(requireContext()) }

    override fun showPaymentError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showPaymentSuccess() {}

    override fun showRouteError(throwable: Throwable) = showErrorMessage(throwable)

    // The VIA request: its progress, then its extra minutes.

    override fun showRoute() = setProgressVisible(true)

    override fun hideRoute() = setProgressVisible(false)

    override fun showRouteDetails() = requireMapBinding().selfcareViaFreeMinutes.setVisibility(true)

    /**
     * One subscription is taken as is; several are offered in a dialog. Closing it chooses none.
     */
    override fun buildSubscriptions(subs: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
        // With exactly one subscription, it is emitted at once and no dialog shows; an empty list
        // still goes to the dialog.
        if (subs.size == 1) {
            return Observable.just(subs.first())
        }
        // A new dialog opens each time the Observable is subscribed.
        return Observable.create { emitter ->
            SelectSubscriptionDialog(requireContext(), subs, offers).apply {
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
     * The ongoing trip's elapsed seconds.
     */
    override fun selectStation(resaId: Long) {
        // The value is formatted with formatDuration and written into the counter text; it is not
        // stored.
        requireMapBinding().ongoingTripCounterTextView.text = Formatting.Display.formatDuration(resaId)
    }

    // The overflow request's progress.
    override fun showSubscriptions() = setProgressVisible(true)

    /**
     * A trip is ongoing: its counter and ride buttons show.
     */
    override fun setBikeMode(bikeMode: Boolean) {
        val screen = requireMapBinding()
        // Leaving bike mode resets the unlocked state, so the next trip starts with the unlock
        // label; entering bike mode leaves that state unchanged.
        if (!bikeMode) updateUnlocked(false)
        // All five ride views share the bike-mode visibility.
        listOf(screen.ongoingTripCounterLayout, screen.viaButton, screen.overflowButton, screen.stopLayout, screen.magicLayout)
            .forEach { it.setVisibility(bikeMode) }
    }

    private fun updateUnlocked(unlocked: Boolean) {
        // The flag and the magic button's label are kept in step; the click listener reads the
        // flag to choose between forceUnlockBike and endTrip.
        this.unlocked = unlocked
        requireMapBinding().magicButton.setText(if (unlocked) R.string.map_end_trip else R.string.map_unlock)
    }

    // The unlock request's progress.
    override fun showOffers() = setProgressVisible(true)

    override fun showStationFull(exception: ViaException.StationNotFullViaException) {
        // The dialog text receives the free stand count and then the station number, both taken
        // from the exception.
        AndroidUtils.showDialog(requireContext(), getString(R.string.via_station_full_error, exception.availableStands, exception.stationNumber))
    }

    override fun hideOffers() {}

    override fun showParks() = showItems()

    override fun showShops() {
        // Sets the flag before redrawing, so the stored shops are included.
        shopsVisible = true
        showItems()
    }

    /** The bike is unlocked. */
    override fun hideShops() {
        updateUnlocked(true)
        showRideMessage(R.string.map_unlocked)
    }

    override fun showConnection() {
        requireMapBinding().bluetoothLayout.setVisibility(true)
    }

    override fun hideConnection() {
        requireMapBinding().bluetoothLayout.setVisibility(false)
    }

    override fun showShopList(shops: List<Shop>) {
        // The stored list is replaced and the map redrawn; an empty list removes every shop.
        this.shops = shops
        showItems()
    }

    override fun showParkList(parks: List<OpenDataPark>) {
        this.parks = parks
        showItems()
    }

    override fun showSubscriptionError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideSubscriptions() = setProgressVisible(false)

    // The stop minute request's progress.
    override fun showBikeList() = setProgressVisible(true)

    override fun showBikeError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideBikeList() = setProgressVisible(false)

    override fun showOffer(offer: Offer) {
        // An offer without a title shows nothing.
        offer.title?.let { requireMapBinding().toastLayout.show(it) }
    }

    override fun showDefectError(throwable: Throwable) = showErrorMessage(throwable)

    /** The trip is ended. */
    override fun showDefects() = requireMapBinding().toastLayout.show(getString(R.string.map_trip_ended))

    override fun showStationError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showStations() = showItems()

    override fun hideStations() {
        // Setting no items empties the map but keeps the stored lists, so the next redraw brings
        // them back.
        mapWrapper.setItems()
    }

    override fun showMap() {
        enableMyLocationIfPermitted()
    }

    override fun observeLocation(): Single<Boolean> = Single.fromCallable { isLocationEnabled() }

    /**
     * Checks only the fine-location permission, not whether the device's location setting is on.
     */
    override fun isLocationEnabled(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun showAlertError(throwable: Throwable) = showErrorMessage(throwable)

    /**
     * Back to the user's position.
     */
    override fun showHome() {
        // Animates to the known position; if none is known, it falls back to
        // enableMyLocationIfPermitted.
        mapWrapper.myLocation?.let { mapWrapper.animateToItem(it, null) } ?: enableMyLocationIfPermitted()
    }

    override fun showStationDetails(stationItem: MapItem.Station) {
        startActivity(Intent(requireContext(), StationActivity::class.java).apply {
            putStationDetail(stationItem.origin)
        })
    }

    override fun showStationList(stations: List<OpenDataStation>) {
        this.stations = stations
        // The first station list also builds the filter popup, so filters apply before the button
        // is ever tapped.
        if (filterPopup == null && behavior.isInitialized) createFilterPopup()
        showItems()
    }

    /** No location is known. */
    override fun showProgress() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.unavailable_location)
    }

    override fun hideMapProgress() = setProgressVisible(false)

    override fun showNotifications() {}

    override fun hideNotifications() = requireMapBinding().dimBackgroundView.setVisibility(false)

    override fun showBikeConnection(connection: BikeConnection, animate: Boolean) {
        val screen = requireMapBinding()
        // The Bluetooth row shows for any state except DISCONNECTED, and its progress bar shows
        // only while CONNECTING.
        screen.bluetoothLayout.setVisibility(connection != BikeConnection.DISCONNECTED)
        screen.bluetoothProgressBar.setVisibility(connection == BikeConnection.CONNECTING)
    }

    override fun showTrips() {}

    override fun hideTrips() = setProgressVisible(false)

    override fun showSettings() {}

    override fun showSyncError(throwable: Throwable) = showErrorMessage(throwable)

    companion object {
        // These request codes tell search and help results apart in onActivityResult, so they must
        // stay different from each other.
        const val SEARCH_REQUEST_CODE = 10019
        const val SELFCARE_REQUEST_CODE = 10022
    }
}
