package com.telmerio.vls.app.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.bundle.getMapEvent
import app.bundle.getMapOriginItem
import app.bundle.putOpenDataPark
import app.bundle.putShop
import app.bundle.putStationDetail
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
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.shop.detail.ShopActivity
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.app.station.dialog.SelectSubscriptionDialog
import com.telmerio.vls.databinding.FragmentMapBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import mapscreen.MapView2

/**
 * The map tab: stations, parks and shops from the presenter, drawn by the map wrapper.
 */
class MapFragment : BaseInjectedMapFragment(), MapView2 {

    @Inject
    override lateinit var presenter: com.telmerio.vls.app.map.MapView2

    /**
     * The whole screen; the base fragment's binding is its included map layout.
     */
    private var mapBinding: FragmentMapBinding? = null

    private var stations: List<OpenDataStation> = emptyList()
    private var parks: List<OpenDataPark> = emptyList()
    private var shops: List<Shop> = emptyList()
    private var shopsVisible = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = FragmentMapBinding.inflate(inflater, container, false)
        mapBinding = screen
        binding = screen.mapLayout
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = requireMapBinding()
        screen.mapLayout.myLocationButton.setOnClickListener { showHome() }
        screen.selfCareButton.setOnClickListener {
            startActivity(Intent(requireContext(), SelfCareListActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
            true
        }
        // Items loaded before the map was ready are drawn now.
        showItems()
        presenter.setRecenterEnabled(true)
        handleMapEvent()
    }

    /**
     * An item sent to the map tab (a favourite, a search result…) is shown once, then forgotten.
     */
    private fun handleMapEvent() {
        val intent = requireActivity().intent
        val extras = intent?.extras ?: return
        val event = extras.getMapEvent() ?: return
        val item = when (val origin = extras.getMapOriginItem()) {
            is OpenDataStation -> MapItem.Station(origin)
            is OpenDataPark -> MapItem.Park(origin)
            is MapItem -> origin
            else -> null
        }
        intent.replaceExtras(extras.apply {
            removeMapEvent()
            removeMapOriginItem()
        })
        if (item != null) {
            mapWrapper.animateToItem(item, null)
            presenter.onMapItemEvent(item, event)
        }
    }

    private fun showItems() {
        val items = stations.map<OpenDataStation, MapItem> { MapItem.Station(it) } +
                parks.map { MapItem.Park(it) } +
                (if (shopsVisible) shops.map { MapItem.ShopItem(it) } else emptyList())
        mapWrapper.setItems(*items.toTypedArray())
    }

    private fun setProgressVisible(visible: Boolean) {
        mapBinding?.unlockProgressBar?.setVisibility(visible)
    }

    override fun showLoadError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showMapReady() {
        mapWrapper.refresh()
    }

    override fun showLoading6() = setProgressVisible(true)

    override fun showFetchError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideLoading() = setProgressVisible(false)

    override fun showPeriod(period: PeriodItem) {
        period.offer.title?.let { requireMapBinding().toastLayout.show(it) }
    }

    override fun showEmptyState() {
        mapWrapper.setItems()
    }

    override fun showMapItem(item: MapItem) {
        mapWrapper.animateToItem(item, null)
    }

    override fun showRefresh() {
        presenter.setRecenterEnabled(false)
    }

    override fun showMapError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showAlert(alert: Alert, account: Account?) {
        requireMapBinding().alertView.apply {
            setVisibility(true)
            showAlert(alert)
        }
    }

    override fun hideAlert() {
        requireMapBinding().alertView.hide()
    }

    override fun showRetry() {
        presenter.setRecenterEnabled(false)
    }

    override fun showOpenDataError(throwable: Throwable) = showErrorMessage(throwable)

    override fun observeNetwork(): Single<Boolean> =
        Single.fromCallable { AndroidUtils.isNetworkAvailable(requireContext()) }

    override fun showPaymentError(throwable: Throwable) = showErrorMessage(throwable)

    // The map tab has no panel of its own for these: the ride panels live in other screens.
    override fun showPaymentSuccess() {}

    override fun showRouteError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showRoute() {}

    override fun hideRoute() {}

    override fun showRouteDetails() {}

    /**
     * One subscription is taken as is; several are offered in a dialog. Closing it chooses none.
     */
    override fun buildSubscriptions(subs: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
        if (subs.size == 1) {
            return Observable.just(subs.first())
        }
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

    override fun selectStation(resaId: Long) {
        stations.firstOrNull { it.number == resaId }?.let { showMapItem(MapItem.Station(it)) }
    }

    override fun showSubscriptions() {}

    override fun setBikeMode(bikeMode: Boolean) {
        requireMapBinding().ongoingTripCounterLayout.setVisibility(bikeMode)
    }

    override fun showOffers() {}

    override fun showStationFull(exception: ViaException.StationNotFullViaException) = showErrorMessage(exception)

    override fun hideOffers() {}

    override fun showParks() = showItems()

    override fun showShops() {
        shopsVisible = true
        showItems()
    }

    override fun hideShops() {
        shopsVisible = false
        showItems()
    }

    override fun showConnection() {
        requireMapBinding().bluetoothLayout.setVisibility(true)
    }

    override fun hideConnection() {
        requireMapBinding().bluetoothLayout.setVisibility(false)
    }

    override fun showShopList(shops: List<Shop>) {
        this.shops = shops
        showItems()
    }

    override fun showError2(throwable: Throwable) = showErrorMessage(throwable)

    override fun showParkList(parks: List<OpenDataPark>) {
        this.parks = parks
        showItems()
    }

    override fun showSubscriptionError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideSubscriptions() {}

    override fun showBikeList() {}

    override fun showBikeError(throwable: Throwable) = showErrorMessage(throwable)

    override fun hideBikeList() {}

    override fun showOffer(offer: Offer) {
        offer.title?.let { requireMapBinding().toastLayout.show(it) }
    }

    override fun showDefectError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showDefects() {}

    override fun showStationError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showStations() = showItems()

    override fun hideStations() {
        mapWrapper.setItems()
    }

    override fun showMap() {
        enableMyLocationIfPermitted()
    }

    override fun observeLocation(): Single<Boolean> = Single.fromCallable { isLocationEnabled() }

    override fun isLocationEnabled(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun showAlertError(throwable: Throwable) = showErrorMessage(throwable)

    /**
     * Back to the user's position.
     */
    override fun showHome() {
        mapWrapper.myLocation?.let { mapWrapper.animateToItem(it, null) }
    }

    override fun showStationDetails(stationItem: MapItem.Station) {
        startActivity(Intent(requireContext(), StationActivity::class.java).apply {
            putStationDetail(stationItem.origin)
        })
    }

    override fun showStationList(stations: List<OpenDataStation>) {
        this.stations = stations
        showItems()
    }

    override fun showProgress() = setProgressVisible(true)

    override fun hideProgress3() = setProgressVisible(false)

    override fun showNotifications() {}

    override fun hideNotifications() {}

    override fun showBikeConnection(connection: BikeConnection, animate: Boolean) {
        val screen = requireMapBinding()
        screen.bluetoothLayout.setVisibility(connection != BikeConnection.DISCONNECTED)
        screen.bluetoothProgressBar.setVisibility(connection == BikeConnection.CONNECTING)
    }

    override fun showTrips() {}

    override fun hideTrips() {}

    override fun showSettings() {}

    override fun showSyncError(throwable: Throwable) = showErrorMessage(throwable)
}
