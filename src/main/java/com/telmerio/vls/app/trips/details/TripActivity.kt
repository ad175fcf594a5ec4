/*
 * Shows one bike trip's details: bike type, bike number and movement reference, start date,
 * departure and arrival stations with their times, the duration and rewards tiles, the price, and
 * a map of the trip. The presenter pushes a TripItem into showTripItem, which fills the views,
 * refreshes the tiles and hands both stations to showStationsOnMap. That method stores the
 * stations in the departure and arrival fields and requests the map asynchronously. onMapReady
 * then reads those fields, plus any route saved earlier by showRoute, to draw markers, polyline
 * and camera. A trip missing either station gets the anonymous map view instead.
 */
package com.telmerio.vls.app.trips.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import app.config.AppSettings
import app.dialogs.RewardsLearnMoreDialog
import app.dialogs.TripOfferPriceDialog
import com.telmerio.vls.app.faqs.FaqsActivity
import app.format.Formatting
import com.telmerio.vls.app.map.model.MapItem
import app.bundle.putTrip
import app.bundle.putTripEndStationName
import app.bundle.putTripStartStationName
import app.ui.TextFormatter
import app.ui.binding.setVisibility
import app.ui.binding.toBitmap
import com.telmerio.vls.databinding.ActivityTripDetailBinding
import com.telmerio.vls.databinding.CustomMapPinBinding
import com.telmerio.vls.ljubljana.R
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Acts both as the presenter's TripDetailsView and as the callback that receives the
 * asynchronously created map.
 */
class TripActivity : TripDetailsBaseActivity(), TripDetailsView, OnMapReadyCallback {

    @Inject
    lateinit var behavior: AppSettings
    @Inject
    override lateinit var presenter: com.telmerio.vls.app.trips.details.TripDetailsPresenter

    private lateinit var tripInfosAdapter: com.telmerio.vls.app.trips.details.TripDetailsInfosAdapter
    /**
     * Set by showTripItem when both stations, the bike number, the movement reference and both
     * station names are null; it switches the detail card to its dotted no-details layout.
     */
    private var hasNoTripDetails: Boolean = false
    private lateinit var binding: ActivityTripDetailBinding

    // map
    private lateinit var map: GoogleMap
    /**
     * Saved by showStationsOnMap and read later by onMapReady; the route is drawn only when both
     * are non-null at that moment.
     */
    private var departure: MapItem? = null
    private var arrival: MapItem? = null
    /**
     * Filled by showRoute and read only in onMapReady, so points must arrive before the map
     * callback to be part of the drawn route.
     */
    private var tripRoute: List<LatLng>? = null
    /**
     * Largest pin bitmap height and width seen so far; createMarkerIcon grows them and
     * applyMapPadding uses them to keep pins inside the view.
     */
    private var maxPinHeight: Int = 0
    private var maxPinWidth: Int = 0
    /**
     * Starts true and is not reassigned in this class, so isReady reports true.
     */
    private var rewardsEnabled = true

    override fun isReady(): Boolean
        = rewardsEnabled

    /**
     * Goes through the restore() extension at the end of this file, which calls start() on the
     * presenter.
     */
    override fun onPresenterRestore(bundle: Bundle?) {
        presenter.restore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        // setupTripInfos must run before setupRecyclerView, which attaches the lateinit
        // tripInfosAdapter created here. The presenter is initialised last so that its first
        // callbacks find the views and the adapter ready.
        setupTripInfos()
        setupRecyclerView()
        initPresenter(presenter, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearMap()
    }

    private fun clearMap() {
        // map is assigned only in onMapReady, so this guard makes clearMap do nothing before the
        // first map callback.
        if (::map.isInitialized) {
            map.clear()
            map.setMapType(GoogleMap.MAP_TYPE_NONE)
        }
    }

    private fun setupTripInfos() {
        // Item ids tie the tiles to the code: 0 is travel time and 1 is rewards, matched again in
        // refreshTripDurations and onInfoItemSelected.
        val list = mutableListOf<com.telmerio.vls.app.trips.details.TripInfoItem>()
        list.add(
            com.telmerio.vls.app.trips.details.TripInfoItem(
                0L,
                R.drawable.ic_chrono_blanc,
                R.string.selfcare_amount_disagree_detail_trip_travel_time
            )
        )
        // The rewards tile exists only when the contract enables rewards, so the adapter holds one
        // or two items.
        if (behavior.contract.rewards.isRewardsEnabled) {
            list.add(
                com.telmerio.vls.app.trips.details.TripInfoItem(
                    1L,
                    R.drawable.ic_badge_reward,
                    R.string.selfcare_amount_disagree_detail_trip_rewards,
                    true
                )
            )
        }
        tripInfosAdapter =
            com.telmerio.vls.app.trips.details.TripDetailsInfosAdapter()
        tripInfosAdapter.setItems(list)
        // Clicks forward only the item id; onInfoItemSelected acts on id 1 alone.
        tripInfosAdapter.setOnItemClickListener { _, item, _ ->
            onTripInfoItemClick(
                this, item.id
            )
        }

    }

    override fun showTripItem(item: TripItem) {
        binding.tripOfferPriceButton.setOnClickListener { view ->
            onPriceInfoClick(
                item,
                this,
                view
            )
        }

        val trip = item.trip
        val departureStation = item.startStation
        val arrivalStation = item.endStation

        hasNoTripDetails =
            item.startStation == null && item.endStation == null && trip.bikeNumber == null && trip.movementRef == null && trip.startStationName == null && trip.endStationName == null

        binding.run {
            // Any bike type other than ELECTRICAL gets the mechanical icon and description.
            if (trip.bikeType == Bike.Type.ELECTRICAL) {
                bikeImage.setImageResource(R.drawable.ic_bike_electric)
                bikeImage.contentDescription = getString(R.string.electrical_bike)
            } else {
                bikeImage.setImageResource(R.drawable.ic_bike)
                bikeImage.contentDescription = getString(R.string.mechanic_bike)
            }

            // number and name of the trip
            showStationNumberAndName(trip)

            trip.startDateTime?.let { startDate ->
                val separator = getString(R.string.selfcare_date_time_separator)
                    .lowercase(Locale.ROOT)
                // The separator is wrapped in quotes so the pattern treats it as literal text,
                // like the quoted h. The result reads day.month.year, the lowercased separator,
                // then hours, a literal h and minutes.
                val rawDateTime = Formatting.Display.formatDate(startDate, "dd.MM.yyyy '$separator' HH'h'mm")
                val spannableString = SpannableString(rawDateTime)
                // The separator is passed alongside the text so that its occurrence is treated
                // apart from the bolded date and time.
                val styled = TextFormatter.applyBoldExcept(spannableString, rawDateTime, separator)
                tripStartDateText.setText(styled, TextView.BufferType.SPANNABLE)
            }
        }

        // Only the departure row is handled inside this branch; the arrival row below is filled or
        // hidden whether or not details exist.
        if (hasNoTripDetails) {
            binding.tripDetailItem.root.setBackgroundResource(R.drawable.rounded_dotted_background)
            binding.tripDetailItem.stationsTitle.visibility = View.GONE
            binding.tripDetailItem.noDetailsText.visibility = View.VISIBLE
        } else {
            // set departure station
            departureStation?.let {
                showDepartureStation(it)
            } ?: kotlin.run {
                binding.tripDetailItem.departureStationName.visibility = View.GONE
                binding.tripDetailItem.departureStationId.visibility = View.GONE
            }
        }

        // set arrival station
        arrivalStation?.let {
            showArrivalStation(it)
        } ?: kotlin.run {
            binding.tripDetailItem.arrivalStationName.visibility = View.GONE
            binding.tripDetailItem.arrivalStationId.visibility = View.GONE
        }

        // A missing start or end time clears the text rather than leaving the value from a
        // previously shown trip.
        trip.startDateTime?.let {
            binding.tripDetailItem.startTimeText.text =
                Formatting.Display.formatTime(it, "HH'H'mm")
        } ?: kotlin.run { binding.tripDetailItem.startTimeText.text = null }

        trip.endDateTime?.let {
            binding.tripDetailItem.endTimeText.text =
                Formatting.Display.formatTime(it, "HH'H'mm")
        } ?: kotlin.run { binding.tripDetailItem.endTimeText.text = null }

        // Tiles and price are set before the map, which starts asynchronous work and a loading
        // state.
        refreshTripDurations(trip)

        showTripPrice(trip)
        showStationsOnMap(item.startStation, item.endStation)
    }

    override fun showLoadingBar() {
        binding.loadingBar.showProgress()
    }

    override fun showContent() {
        binding.loadingBar.showError()
    }

    override fun showInfoError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun showRewardConfigurations(configurations: List<Configuration>) {
        // Keeps, in their original order, only the configurations whose isEnable flag is true,
        // then shows them in RewardsLearnMoreDialog.
        val disabled = mutableListOf<Configuration>()
        configurations.forEach {
            if (it.isEnable) {
                disabled.add(it)
            }
        }
        val learnMoreDialog = RewardsLearnMoreDialog(this, disabled)
        learnMoreDialog.show()
    }

    override fun showCurrentTrip(tripItem: TripItem) {
        val startStation = tripItem.startStation
        val endStation = tripItem.endStation

        // FaqsActivity receives the trip. Each station name is added only when that station is
        // known, and its number prefix is stripped first.
        val intent = Intent(this, FaqsActivity::class.java)
        intent.putTrip(tripItem.trip)

        if (startStation != null) {
            intent.putTripStartStationName(Formatting.Display.stripNumberPrefix(startStation.name))
        }

        if (endStation != null) {
            intent.putTripEndStationName(Formatting.Display.stripNumberPrefix(endStation.name))
        }

        startActivity(intent)
    }

    /**
     * Builds one line from the bike number and the movement reference and bolds only the number.
     * When both are null, the text is set empty.
     */
    private fun showStationNumberAndName(trip: Trip) {
        val builder = SpannableStringBuilder()
        trip.bikeNumber?.let { raw ->
            val number = raw.toInt()
            val prefix = getString(R.string.trip_number_bike, number.toString())
            builder.append(prefix)
            val value = number.toString()
            // The span covers the first occurrence of the number's digits in the formatted text,
            // and no span is set if they are absent. For example, if the text came out as "Bike
            // 42", start is 5 and the span covers 5 to 7.
            val start = prefix.indexOf(value)
            if (start != -1) {
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + value.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The " | " separator is added only after a bike part, so a line with only a movement
        // reference has no leading separator.
        trip.movementRef?.let { movementRef ->
            if (builder.isNotEmpty()) {
                builder.append(" | ")
            }
            builder.append(getString(R.string.trip_number_name, movementRef))
        }
        binding.numBikeTripText.text = builder
    }

    private fun setupRecyclerView() {
        binding.reportProblemButton.setOnClickListener { view ->
            onActionClick(
                this,
                view
            )
        }

        val layoutManager =
            GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = tripInfosAdapter
    }

    /**
     * Each call inflates the pin layout, renders it to a bitmap and raises
     * maxPinHeight/maxPinWidth as a side effect. drawRoute creates the icons before
     * fitCameraToRoute, so the padding is computed from the pins just drawn.
     */
    private fun createMarkerIcon(@DrawableRes res: Int): BitmapDescriptor {
        val binding = CustomMapPinBinding.inflate(LayoutInflater.from(this)).apply {
            pinImage.setImageResource(res)
        }
        val bmp = binding.root.toBitmap()
        maxPinHeight =
            if (maxPinHeight < bmp.height) bmp.height else maxPinHeight
        maxPinWidth =
            if (maxPinWidth < bmp.width) bmp.width else maxPinWidth
        return BitmapDescriptorFactory.fromBitmap(bmp)
    }

    private fun showAnonymousMap() {
        binding.run {
            tripMap.setVisibility(false)
            anonymousMapTV.setVisibility(true)
            anonymousMapView.setVisibility(true)
        }
        hideMapLoading()
    }

    private fun drawRoute(departure: MapItem, arrival: MapItem, route: List<LatLng>?) {
        // clearMap leaves the map type NONE, so every draw restores NORMAL and reapplies the raw
        // style resource.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.vls_map_lifestyle
            )
        )

        // Add markers for departure and arrival
        val departurePosition = departure.position
        val arrivalPosition = arrival.position
        // The departure marker gets zIndex 1 so it stays above the arrival marker where they
        // overlap.
        map.addMarker(
            MarkerOptions()
                .position(departurePosition)
                .icon(createMarkerIcon(R.drawable.ic_marker_open))
                .zIndex(1f)
        )
        // When the two map items compare equal, only the departure marker is added.
        if (departure != arrival) {
            map.addMarker(
                MarkerOptions()
                    .position(arrivalPosition)
                    .icon(createMarkerIcon(R.drawable.ic_pin_noir))
            )
        }

        if (route != null) {
            drawPolyline(route)
        }
        // The camera is fitted even without a route, using only the two station positions.
        fitCameraToRoute(map, route, departurePosition, arrivalPosition)

        hideMapLoading()
    }

    private fun drawPolyline(loc: List<LatLng>) {
        val options =
            PolylineOptions().width(8f).color(ContextCompat.getColor(applicationContext, R.color.colorTertiary))
                .addAll(loc)
        map.addPolyline(options)
    }

    /**
     * Pairs with showProgress in showStationsOnMap; both the drawn-route path and the anonymous
     * path call it once they finish.
     */
    private fun hideMapLoading() {
        binding.loadingBarMap.showError()
    }

    // Google map Ready

    @SuppressLint("MissingPermission")
    override fun onMapReady(gmap: GoogleMap) {
        MapsInitializer.initialize(this)
        this.map = gmap
        // The map is a static preview: zoom controls, location button, tilt, rotation, compass and
        // the my-location layer are all off. The lint suppression covers the permission check on
        // setMyLocationEnabled.
        val settings = gmap.uiSettings
        settings.setZoomControlsEnabled(false)
        settings.setMyLocationButtonEnabled(false)
        settings.setTiltGesturesEnabled(false)
        settings.setRotateGesturesEnabled(false)
        settings.setCompassEnabled(false)
        gmap.setMyLocationEnabled(false)

        // The fields were set by showStationsOnMap before it called getMapAsync. tripRoute may
        // still be null, in which case only the markers are drawn.
        if (departure != null && arrival != null) {
            drawRoute(departure!!, arrival!!, tripRoute)
        } else {
            showAnonymousMap()
        }
    }

    override fun showRoute(points: List<LatLng>) {
        // Only stores the points; drawing happens in onMapReady after the next map request.
        tripRoute = points
    }

    private fun applyMapPadding(
        map: GoogleMap,
        latitude: Double,
        departure: LatLng,
        arrival: LatLng
    ) {
        var verticalPadding = 0
        // latitude is the bounds' northeast, meaning highest, latitude, so both differences are at
        // least 0. Example: with a top edge of 46.0600 and an arrival at 46.0600, the difference
        // is 0 and the top padding becomes maxPinHeight. A departure at 46.0500 alone differs by
        // 0.01 and adds none.
        if (latitude - departure.latitude <= 0.0001 || latitude - arrival.latitude <= 0.0001) {
            verticalPadding = maxPinHeight
        }
        // Left and right padding are half the widest pin, rounded up: a width of 45 gives 23 on
        // each side. The bottom padding is 0.
        map.setPadding(
            ceil((maxPinWidth.toDouble() / 2)).toInt(),
            verticalPadding,
            ceil((maxPinWidth.toDouble() / 2)).toInt(),
            0
        )
    }

    private fun fitCameraToRoute(
        map: GoogleMap,
        route: List<LatLng>?,
        departure: LatLng,
        arrival: LatLng
    ) {
        // LatLng equality compares coordinates, so identical positions zoom to
        // R.integer.zoom_location around that point instead of fitting a zero-size bounds.
        if (departure == arrival) {
            // Fit the camera to the marker
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    departure,
                    resources.getInteger(R.integer.zoom_location).toFloat()
                )
            )
        } else {

            // Build a bounding box around the pick up location and the drop off location
            val boundsBuilder =
                LatLngBounds
                    .Builder()
                    .include(departure)
                    .include(arrival)

            // Add all the points of the route to the bounding box
            route?.forEach { boundsBuilder.include(it) }

            // Add top padding when a pin lies on the top edge of the bounds
            applyMapPadding(map, boundsBuilder.build().northeast.latitude, departure, arrival)

            // Move the map to fit all the point in the screen
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0))

            // Without route points the bounds span only the two stations, fitted with zero extra
            // padding, so the camera steps out one zoom level.
            if (route == null) {
                // No route provided yet: apply a second camera update
                map.moveCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }

    // Info map part

    private fun onInfoItemSelected(id: Long) {
        // Only the rewards tile (id 1) asks the presenter to load details; the travel-time tile
        // does nothing.
        if (id == 1L) {
            presenter.loadDetails()
        }
    }

    fun showArrivalStation(station: OpenDataStation) {
        // The label is the station name with its number prefix removed. The id in parentheses
        // comes from extractIdOrDefault, given the name and the station's own id.
        val stationName = Formatting.Display.stripNumberPrefix(station.name)
        binding.tripDetailItem.arrivalStationName.text = stationName
        binding.tripDetailItem.arrivalStationId.text =
            getString(
                R.string.string_in_parenthesis,
                Formatting.Display.extractIdOrDefault(station.name, station.id)
            )
        binding.tripDetailItem.arrivalStationName.visibility = View.VISIBLE
        binding.tripDetailItem.arrivalStationId.visibility = View.VISIBLE
    }

    /**
     * Same layout as showArrivalStation, applied to the departure row.
     */
    fun showDepartureStation(station: OpenDataStation) {
        val stationName = Formatting.Display.stripNumberPrefix(station.name)
        binding.tripDetailItem.departureStationName.text = stationName
        binding.tripDetailItem.departureStationId.text =
            getString(
                R.string.string_in_parenthesis,
                Formatting.Display.extractIdOrDefault(station.name, station.id)
            )
        binding.tripDetailItem.departureStationName.visibility = View.VISIBLE
        binding.tripDetailItem.departureStationId.visibility = View.VISIBLE
    }

    private fun showMap(): Unit {
        binding.tripMap.setVisibility(true)

        binding.anonymousMapTV.setVisibility(false)
        binding.anonymousMapView.setVisibility(false)
    }

    private fun showStationsOnMap(departureStation: OpenDataStation?, arrivalStation: OpenDataStation?) {
        binding.loadingBarMap.showProgress()
        // Old markers and polyline are cleared before every trip, including trips that end up on
        // the anonymous view.
        clearMap()

        if (departureStation == null || arrivalStation == null) {
            showAnonymousMap()
            return
        } else {
            // Both fields are written before getMapAsync so that onMapReady reads this trip's
            // stations.
            departure = MapItem.Station(departureStation)
            arrival = MapItem.Station(arrivalStation)

            showMap()

            // The MapView gets onCreate without saved state before getMapAsync, and it is made
            // non-clickable so the preview ignores taps.
            binding.tripMap.onCreate(null)
            binding.tripMap.isClickable = false
            binding.tripMap.getMapAsync(this)

        }
    }

    fun showTripPrice(trip: Trip) {
        // A null or exactly 0.0 discount shows the plain price. Otherwise price minus discount is
        // formatted, e.g. a price of 3.0 with a discount of 1.0 shows 2.0.
        if (trip.discount == null || trip.discount == 0.0) {
            binding.tripOfferPriceButton.text = Formatting.Display.formatCurrencyNoDecimals(trip.price)
        } else {
            val finalAmount = trip.price - trip.discount!!
            binding.tripOfferPriceButton.text = Formatting.Display.formatCurrencyNoDecimals(finalAmount)
        }
    }

    fun refreshTripDurations(trip: Trip) {
        // (re)-display the durations
        for (i in 0 until tripInfosAdapter.getSelectedCount()) {
            val item = tripInfosAdapter.getItem(i) as com.telmerio.vls.app.trips.details.TripInfoItem
            when (item.id) {
                0L -> {
                    // A null duration leaves the tile value null; otherwise the value is truncated
                    // to Int and placed in R.string.duration.
                    item.value = trip.duration?.toInt()?.let { getString(R.string.duration, it) }
                }

                1L -> {
                    // Prefixes the earned rewards with a plus sign, so 5 becomes "+5".
                    item.value = String.format(Locale.getDefault(), "+%s", trip.rewardsEarned)
                }

                else -> continue
            }
            tripInfosAdapter.notifyItemChanged(i)
        }
    }

    /**
     * These helpers take the activity explicitly and are wired up as click listeners in
     * setupTripInfos, showTripItem and setupRecyclerView.
     */
    companion object {

        private fun onPriceInfoClick(
            item: TripItem,
            activity: TripActivity,
            imgButton: View
        ) {
            // The dialog gets the whole trip item and the contract's rewards flag and is shown
            // under a fixed fragment tag.
            TripOfferPriceDialog(
                item,
                activity.behavior.contract.rewards.isRewardsEnabled
            )
                .show(
                    activity.supportFragmentManager,
                    "TripOfferPriceInformationsDialog"
                )
        }

        private fun onTripInfoItemClick(activity: TripActivity, id: Long) {
            activity.onInfoItemSelected(id)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onActionClick(activity: TripActivity, view: View) {
            // The report-problem button only calls presenter.onRefresh(); the clicked view is not
            // used.
            activity.presenter.onRefresh()
        }

    }

}

// The names this screen reads, on the types that hold them under other names.

private fun TripDetailsPresenter.restore() = start()

/**
 * Lets this screen read the contract's settings under the name rewards.
 */
private val contract.Contract.rewards: app.contract2.AppConfig get() = settings

/**
 * Property-style access to isRewardsEnabled() for the checks in setupTripInfos and
 * onPriceInfoClick.
 */
private val app.contract2.AppConfig.isRewardsEnabled: Boolean get() = isRewardsEnabled()

/**
 * Exposes the configuration's enable flag as isEnable for the filter in showRewardConfigurations.
 */
private val Configuration.isEnable: Boolean get() = enable
