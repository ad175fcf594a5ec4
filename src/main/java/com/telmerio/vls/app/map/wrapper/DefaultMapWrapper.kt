/*
 * Wraps a GoogleMap: it stores map items and filters per MapGroup plus the polylines of each drawn
 * itinerary, and on refresh pushes the filtered items either into a ClusterManager (clusterable
 * groups) or into one plain marker collection (the rest). setItems or addItems and filterItems
 * only record state, so refresh must run before changes show. Clicks on clusters, plain markers
 * and polylines all lead into onClusterItemClick, which moves the camera or highlights an
 * itinerary type and then passes the click to the external clusterListener. The shared cameraMoved
 * flag decides whether a later location fix or applyPendingCamera may recenter on the user.
 * saveState and restoreState carry that flag, the render mode, the camera and the last location
 * across recreation.
 */
package com.telmerio.vls.app.map.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.ljubljana.R
import app.util2.AppSettingsKeys
import app.util2.DefaultLocationProvider
import dialogs.LocationPermissionDialog
import dialogs.TripTraceConsentDialog
import app.location.ItineraryListener
import app.location.LocationProvider
import app.mapfilter.MapItemFilter
import app.places.PlaceMapper
import app.config.AppSettings
import java.util.EnumMap

class DefaultMapWrapper(private val context: Context,
                        private val map: GoogleMap,
                        private val permissionChecker: PermissionChecker,
                        private val myLocationSource: LocationProvider,
                        private val behavior: AppSettings) :
    MapWrapper,
    ClusterManager.OnClusterClickListener<MapItem>,
    ClusterManager.OnClusterItemClickListener<MapItem>,
    GoogleMap.OnPolylineClickListener {

    /**
     * The renderer gets this manager and the settings, and init installs it as the manager's
     * renderer.
     */
    private val clusterManager = ClusterManager<MapItem>(context, map)
    private val clusterRenderer = ClusterRenderer(context, map, clusterManager, behavior)

    /**
     * Created in init from the cluster manager's MarkerManager; it holds the markers of
     * non-clusterable groups and is cleared and refilled by addMarkers on each refresh.
     */
    private val collection: MarkerManager.Collection

    /**
     * Filled by restoreState and applied once by applyPendingCamera, which then clears it.
     */
    private var savedCameraPosition: CameraPosition? = null
    /**
     * Set by each method that moves the camera on purpose; while it is true the location callback
     * in grantLocation leaves the camera alone, and showMyLocation resets it so the user's fix can
     * recenter.
     */
    private var cameraMoved: Boolean = false
    /**
     * Created by the first addLocationMarker call and reused afterwards.
     */
    private var myLocationMarker: Marker? = null
    var clusterListener: ClusterManager.OnClusterItemClickListener<MapItem>? = null
        private set
    var itineraryListener: ItineraryListener? = null
        private set

    /**
     * EnumMap iterates in MapGroup declaration order, so refresh collects groups in that
     * fixed order.
     */
    private val itemsByGroup: MutableMap<MapGroup, List<MapItem>> = EnumMap<MapGroup, List<MapItem>>(MapGroup::class.java)
    /**
     * A group with no entry shows all its items (see the private filterItems).
     */
    private val filtersByGroup: MutableMap<MapGroup, MapItemFilter<in MapItem>> = EnumMap(MapGroup::class.java)
    /**
     * Lets createItineraryItem remove the polylines it drew earlier for an equal Itinerary before
     * drawing new ones.
     */
    private val polylinesByItinerary: MutableMap<Itinerary, List<Polyline>> = mutableMapOf()

    // Forwards clicks on non-clustered markers to the cluster item listener
    val markerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        marker.tag
            .takeIf { it is MapItem }
            ?.let { clusterListener?.onClusterItemClick(it as MapItem) ?: true } ?: true
    }

    private val locationDialog = LocationPermissionDialog(context)
    private val permissionDialog = TripTraceConsentDialog(context)

    /**
     * The cast is unchecked, so the caller must choose T to match the group's item type, e.g.
     * MapItem.ItineraryItem for ITINERARY, or the predicate throws a ClassCastException; the
     * result is null when the group has no stored list or no item matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : MapItem> findItem(
        group: MapGroup,
        predicate: (T) -> Boolean
    ): T? {
        return itemsByGroup[group]
            ?.firstOrNull { predicate(it as T) } as T?
    }

    /**
     * An item is selected when its origin type equals the given type; selected polylines get
     * zIndex 1 and the others 0 so the selected route draws on top, the marker is re-rendered with
     * the new isSelected, and only selected items notify itineraryListener.
     */
    private fun applySelection(
        item: MapItem.ItineraryItem,
        type: Itinerary.Type,
        selectedColor: Int,
        unselectedColor: Int
    ) {
        val selected = item.origin.type == type
        item.isSelected = selected
        val color = if (selected) selectedColor else unselectedColor
        val zIndex = if (selected) 1F else 0F
        item.polylines.forEach {
            it.color = color
            it.zIndex = zIndex
        }
        clusterRenderer.refreshMarker(item)
        if (selected) {
            itineraryListener?.onItinerarySelected(item)
        }
    }

    /**
     * Instant move used for the restored position; setting cameraMoved keeps a later location fix
     * from overriding it.
     */
    private fun moveCamera(position: CameraPosition) {
        cameraMoved = true
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /**
     * A null zoom or bearing keeps the current camera value, and the tilt is kept.
     */
    private fun animateToPosition(position: LatLng, zoom: Float? = null, bearing: Float? = null) {
        val cameraPosition = CameraPosition.Builder()
            .target(position)
            .zoom(zoom ?: map.cameraPosition.zoom)
            .tilt(map.cameraPosition.tilt)
            .bearing(bearing ?: map.cameraPosition.bearing)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * The collection must exist before its click listener is set, and the renderer must be
     * installed before the first cluster pass.
     */
    init {
        collection = clusterManager.markerManager.newCollection()

        // Clustering
        clusterManager.renderer = clusterRenderer
        clusterManager.setOnClusterClickListener(this)
        clusterManager.setOnClusterItemClickListener(this)

        collection.setOnMarkerClickListener(markerClickListener)

        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false

        map.uiSettings.isTiltGesturesEnabled = true

        // The cluster manager reclusters whenever the camera comes to rest.
        map.setOnCameraIdleListener(clusterManager)

        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                R.raw.vls_map_lifestyle
            )
        )

        map.setOnPolylineClickListener(this)
        map.setLocationSource(myLocationSource)

        // Starts on the default location at the zoom_location level; this does not set
        // cameraMoved, so the first user fix may still recenter.
        animateToPosition(
            position = DefaultLocationProvider.defaultLatLng,
            zoom = context.resources.getInteger(R.integer.zoom_location).toFloat()
        )

        clusterRenderer.setClusterEnabled(false)
    }

    override fun setMapReadyCallback(listener: ItineraryListener?) {
        itineraryListener = listener
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        clusterRenderer.setEnabled(enabled)
    }

    /**
     * The last location may be null when no fix exists yet.
     */
    override fun saveState(outState: Bundle) {
        outState.putSerializable(STATE_CLUSTER_RENDER_MODE, mode)
        outState.putParcelable(STATE_CAMERA_POSITION, map.cameraPosition)
        outState.putParcelable(STATE_MY_LOCATION, myLocationSource.getLastLocation())
        outState.putBoolean(STATE_IS_CAMERA_MOVED, cameraMoved)
    }

    /**
     * A null bundle, as on first creation, leaves all defaults; the camera is only stored here and
     * applied later by applyPendingCamera, and the safe casts skip values of an unexpected type.
     */
    override fun restoreState(bundle: Bundle?) {
        bundle ?: return

        bundle.getSerializable(STATE_CLUSTER_RENDER_MODE)
            ?.let { it as? ClusterRenderer.Mode }
            ?.let { mode = it }

        savedCameraPosition = bundle.getParcelable(STATE_CAMERA_POSITION)

        cameraMoved = bundle.getBoolean(STATE_IS_CAMERA_MOVED, false)

        bundle.getParcelable<Parcelable>(STATE_MY_LOCATION)
            ?.let { it as? Location }
            ?.let { myLocationSource.setLocation(it) }
    }

    /**
     * The icon is only used when the marker is created; later calls just move the existing marker
     * and ignore markerResource.
     */
    override fun addLocationMarker(location: LatLng, markerResource: BitmapDescriptor) {
        myLocationMarker = myLocationMarker
            ?.also { it.position = location }
            ?: map.addMarker(
                MarkerOptions()
                    .position(location)
                    .icon(markerResource)
            )
    }

    /**
     * Does nothing until addLocationMarker has created the marker.
     */
    override fun updateLocationMarker(location: LatLng) {
        myLocationMarker?.position = location
    }

    override var mode: ClusterRenderer.Mode
        get() = clusterRenderer.getMode()
        set(mode) {
            // Only when setMode reports a change are markers redrawn, with animation off during
            // that refresh so they switch at once, then turned back on.
            if (clusterRenderer.setMode(mode)) {
                clusterRenderer.setAnimation(false)
                refresh()
                clusterRenderer.setAnimation(true)
            }
        }

    /**
     * The trip-trace consent dialog appears only when settings are initialized, the contract
     * tracks GPS traces, the tracking dialog has not been seen and it is not already showing;
     * closing it asks for location with the background flag taken from the tracking preference,
     * otherwise only foreground location is asked. Either way applyPendingCamera runs after the
     * answer, granted or not.
     */
    @SuppressLint("MissingPermission")
    override fun enableMyLocation() {
        val hasGivenConsent = behavior.isInitialized
                && behavior.contract.settings.hasConsent()
        if (!permissionDialog.isShowing
            && hasGivenConsent
            && !AppSettingsKeys.TrackingPrefs.isTrackingDialogSeen()
        ) {
            // The dialog's result values are ignored; the tracking preference decides the
            // background request.
            permissionDialog.setResultListener { _, _ ->
                permissionChecker.grantLocation(
                    context,
                    null,
                    ::showLocationPermissionDialog,
                    AppSettingsKeys.TrackingPrefs.isTrackingEnabled()
                ) { isGranted ->
                    if (isGranted) {
                        map.isMyLocationEnabled = true
                    }
                    applyPendingCamera()
                }
            }
            permissionDialog.show()
        } else {
            permissionChecker.grantLocation(context, null, ::showLocationPermissionDialog, false) { isGranted ->
                if (isGranted) {
                    map.isMyLocationEnabled = true
                }
                applyPendingCamera()
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun disableMyLocation() {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.isMyLocationEnabled = false
    }

    override val zoom: Float
        get() = map.cameraPosition.zoom

    override val cameraPosition: CameraPosition
        get() = map.cameraPosition

    /**
     * Fits both the item and the user's last location with 128 px padding; without a last location
     * the camera does not move and the callback is never run, though cameraMoved is still set. The
     * callback runs only when the animation finishes, not when it is cancelled.
     */
    override fun animateToItem(mapItem: MapItem, callback: (() -> Unit)?) {
        this.cameraMoved = true
        myLocationSource.getLastLocation()
            ?.also {
                cameraMoved = true
                val bounds =
                    LatLngBounds.Builder()
                        .include(mapItem.position)
                        .include(PlaceMapper.androidLocationToLatLng(it))
                        .build()
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 128)

                map.animateCamera(cameraUpdate, callback?.let { action ->
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            action()
                        }

                        override fun onCancel() {}
                    }
                })
            }
    }

    /**
     * When animated the action runs only on finish, not on cancel; otherwise the camera jumps and
     * the action runs at once.
     */
    private fun moveToLatLngZoom(
        latLng: LatLng,
        zoomLevel: Float,
        action: (() -> Unit)?,
        animate: Boolean
    ) {
        this.cameraMoved = true
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)

        if (animate) {
            map.animateCamera(update, action?.let { a ->
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        a()
                    }

                    override fun onCancel() {

                    }
                }
            })
        } else {
            map.moveCamera(update)

            action?.invoke()
        }
    }

    /**
     * A null zoom or bearing keeps the current value (see animateToPosition).
     */
    override fun zoomOnLocation(location: LatLng, zoomLevel: Float?, bearing: Float?) {
        this.cameraMoved = true
        animateToPosition(location, zoomLevel, bearing)
    }

    override fun setClusterListener(listener: ClusterManager.OnClusterItemClickListener<MapItem>?) {
        clusterListener = listener
    }

    override val myLocation: MapItem.MyLocation?
        get() = myLocationSource.getLastLocation()?.let {
            MapItem.MyLocation(PlaceMapper.androidLocationToLocation(it))
        }

    private fun removePolylines(polylines: List<Polyline>) {
        polylines.forEach { it.remove() }
    }

    /**
     * Draws one 16 px polyline per section, with a round start cap on the first and a round end
     * cap on the last: with three sections the first sees size 0 and the third sees size 2 ==
     * lastIndex, and a single section gets both caps. The returned item is not stored; it must
     * reach setItems or addItems before findItem, polyline clicks or highlighting can see it.
     */
    override fun createItineraryItem(itinerary: Itinerary, isHighlighted: Boolean): MapItem {

        polylinesByItinerary[itinerary]?.let { removePolylines(it) }

        val markerColor = ContextCompat.getColor(
            context,
            if (isHighlighted) R.color.colorTertiary else R.color.colorAccent
        )

        // Only the initial stacking; applySelection later sets 1 or 0.
        val zIndex = if (isHighlighted) 0.1F else 0.0F

        val polylines: MutableList<Polyline> = mutableListOf()

        itinerary.sections.forEach { section ->
            val polylineOptions = PolylineOptions()
                .clickable(true)
                .width(16f)
                .color(markerColor)
                .zIndex(zIndex)
                .addAll(PlaceMapper.toLatLngs(section.points))

            if (polylines.isEmpty()) polylineOptions.startCap(RoundCap())
            if (polylines.size == itinerary.sections.lastIndex) polylineOptions.endCap(RoundCap())
            val polyline = map.addPolyline(polylineOptions)

            polylines.add(polyline)
        }

        polylinesByItinerary[itinerary] = polylines

        return MapItem.ItineraryItem(itinerary, polylines, isHighlighted)
    }

    /**
     * Looks up the stored itinerary item that owns the clicked polyline; clicks on polylines of
     * items not stored in ITINERARY are ignored.
     */
    override fun onPolylineClick(polyline: Polyline) {
        findItem(MapGroup.ITINERARY) { itineraryItem: MapItem.ItineraryItem -> itineraryItem.polylines.contains(polyline)}
            ?.let {
            onClusterItemClick(it)
            itineraryListener?.onItinerarySelected(it)
        }
    }

    /**
     * Zooms in one level centred on the cluster and always consumes the click.
     */
    override fun onClusterClick(cluster: Cluster<MapItem>?): Boolean {
        if (cluster != null) {
            moveToLatLngZoom(cluster.position, map.cameraPosition.zoom + 1, null, true)
        }
        return true
    }

    /**
     * An unselected itinerary item gets its type highlighted, which selects it and notifies
     * itineraryListener, and is passed to showItems; a selected one leaves the camera alone; other
     * items pan there at the current zoom. The result is the clusterListener's answer, or true
     * when there is none.
     */
    override fun onClusterItemClick(mapItem: MapItem?): Boolean {

        when(mapItem) {
            is MapItem.ItineraryItem -> {
                if (!mapItem.isSelected) {
                    highlightItineraryType(mapItem.origin.type)
                    showItems(mapItem)
                }
            }
            null -> Unit
            else -> moveToLatLngZoom(mapItem.position, map.cameraPosition.zoom, null, true)
        }

        return clusterListener?.onClusterItemClick(mapItem) ?: true
    }

    /**
     * Both colours are resolved once per call; the cast assumes the ITINERARY group holds only
     * itinerary items, which setItems ensures but addItems does not check.
     */
    override fun highlightItineraryType(type: Itinerary.Type) {
        val selectedItineraryColor = ContextCompat.getColor(context, R.color.colorTertiary)

        val unselectedItineraryColor = ContextCompat.getColor(context, R.color.colorAccent)

        itemsByGroup[MapGroup.ITINERARY]?.let { itinerary ->
            itinerary
                .forEach { itineraryItem ->
                    applySelection(itineraryItem as MapItem.ItineraryItem, type, selectedItineraryColor, unselectedItineraryColor)
                }
        }
    }

    /**
     * Every one of the five groups is replaced, even with an empty list, so a group absent from
     * items is cleared; items of any other subtype are dropped.
     */
    override fun setItems(vararg items: MapItem) {
        val stations = items.filterIsInstance<MapItem.Station>()
        val parks = items.filterIsInstance<MapItem.Park>()
        val places = items.filterIsInstance<MapItem.GooglePlace>()
        val itineraries = items.filterIsInstance<MapItem.ItineraryItem>()
        val shops = items.filterIsInstance<MapItem.ShopItem>()
        addItems(MapGroup.STATIONS, stations)
        addItems(MapGroup.PARKS, parks)
        addItems(MapGroup.PLACES, places)
        addItems(MapGroup.ITINERARY, itineraries)
        addItems(MapGroup.SHOPS, shops)
        refresh()
    }

    override fun showItems(items: Array<MapItem>, animate: Boolean) = showItems(items.toList(), animate)

    /**
     * Each itinerary adds the destination and origin of its bounds plus its position; other items
     * add only their position.
     */
    override fun showItems(items: List<MapItem>, animate: Boolean) {
        // Keep only LatLng(s)
        val mapItems = items.flatMap {
            if (it is MapItem.ItineraryItem) {
                listOf(
                    PlaceMapper.locationToLatLng(it.origin.bounds.destination),
                    PlaceMapper.locationToLatLng(it.origin.bounds.origin),
                    it.position
                )
            } else {
                listOf(it.position)
            }
        }

        // The camera changes only when animate is true and there is at least one point.
        if (mapItems.isNotEmpty() && animate) {
            val bounds = LatLngBounds.builder()
            mapItems
                .forEach { bounds.include(it) }

            // Raw pixels, not dp.
            val paddingInPx = 128

            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), paddingInPx)

            // The animation waits for the map-loaded callback, which replaces any map-loaded
            // callback set before.
            map.setOnMapLoadedCallback {
                map.animateCamera(cameraUpdate)
            }
        }
    }

    /**
     * Stamps each item's renderMode with the current mode in place and replaces the group's list;
     * nothing is drawn until refresh.
     */
    override fun addItems(group: MapGroup, items: List<MapItem>) {
        itemsByGroup[group] = items.map { it.apply { renderMode = mode } }
    }

    /**
     * When granted, enables the location layer and reads the last location; it recenters at the
     * zoom_location level only if the task succeeded with a non-null location and nothing moved
     * the camera in the meantime. When denied nothing happens here, though permissionChecker may
     * call showLocationPermissionDialog.
     */
    @SuppressLint("MissingPermission")
    private fun grantLocation(
        withBackgroundLocation: Boolean,
        animate: Boolean
    ) {
        permissionChecker.grantLocation(
            context,
            null,
            ::showLocationPermissionDialog,
            withBackgroundLocation
        ) { isGranted ->
            if (isGranted) {
                map.isMyLocationEnabled = true
                val locationTask = myLocationSource.getLastLocationTask()
                locationTask.addOnCompleteListener { task ->
                    val location = if (task.isSuccessful) {
                        task.result
                    } else null

                    if (!cameraMoved
                        && location != null
                    ) {
                        moveToLatLngZoom(
                            PlaceMapper.androidLocationToLatLng(location),
                            context.resources.getInteger(R.integer.zoom_location).toFloat(),
                            null,
                            animate
                        )
                    }
                }
            }
        }
    }

    override fun showMyLocation(animate: Boolean) {
        // Reset first so that this request may recenter on the user.
        cameraMoved = false
        val hasGivenConsent = behavior.isInitialized
                && behavior.contract.settings.hasConsent()
        // Same consent rules as enableMyLocation, but the answer goes to grantLocation instead of
        // applyPendingCamera.
        if (!permissionDialog.isShowing
            && hasGivenConsent
            && !AppSettingsKeys.TrackingPrefs.isTrackingDialogSeen()
        ) {
            permissionDialog.setResultListener { _, _ ->
                grantLocation(
                    AppSettingsKeys.TrackingPrefs.isTrackingEnabled(),
                    animate
                )
            }
            permissionDialog.show()
        } else {
            grantLocation(false, animate)
        }
    }

    private fun showLocationPermissionDialog() {
        // Keeps a second click from opening the dialog twice.
        if (!locationDialog.isShowing) {
            locationDialog.show()
        }
    }

    override fun moveCamera(item: MapItem, callback: (() -> Unit)?) {
        // Animates to the item at the zoom_station_address_selected level, running callback only
        // when the animation finishes.
        moveToLatLngZoom(item.position, context.resources.getInteger(R.integer.zoom_station_address_selected).toFloat(), callback, true)
    }

    /**
     * Groups come out in MapGroup order and are split by isClusterable, each passing through its
     * filter. Clusterable items replace all ClusterManager items and are reclustered, and the rest
     * rebuild the plain collection, so items missing from the stored lists disappear from the map.
     */
    override fun refresh() {
        val clusterables: List<MapItem> = itemsByGroup
            .filterKeys { it.isClusterable }
            .map { (group, items) -> filterItems(group, items) }
            .flatten()

        val notClusterables: List<MapItem> = itemsByGroup
            .filterKeys { !it.isClusterable }
            .map { (group, items) -> filterItems(group, items) }
            .flatten()

        updateMarkers(clusterables, true)
        updateMarkers(notClusterables, false)
    }

    /**
     * rejectAll and acceptAll skip per-item testing; a group without a filter keeps all its items.
     */
    private fun filterItems(
        group: MapGroup,
        items: List<MapItem>
    ) = when (val filter = filtersByGroup[group]) {
        MapItemFilter.rejectAll -> emptyList()
        null, MapItemFilter.acceptAll -> items
        else -> items.filter { filter.test(it) }
    }

    /**
     * Stored only; takes effect on the next refresh.
     */
    override fun filterItems(group: MapGroup, filter: MapItemFilter<in MapItem>) {
        filtersByGroup[group] = filter
    }

    private fun updateMarkers(
        items: List<MapItem>,
        clusterable: Boolean
    ) {
        if (clusterable) {
            clusterManager.clearItems()
            clusterManager.addItems(items)
            clusterManager.cluster()
        } else {
            addMarkers(items)
        }
    }

    /**
     * Icons come from the cluster renderer so plain markers look like cluster items; the centred
     * anchor puts the icon on the position, and the tag lets markerClickListener find the item.
     */
    private fun addMarkers(items: List<MapItem>) {
        collection.clear()
        items.forEach {
            collection.addMarker(
                MarkerOptions()
                    .position(it.position)
                    .title(it.title)
                    .snippet(it.snippet)
                    .icon(clusterRenderer.getIcon(it))
                    .anchor(.5F, .5F)
            ).tag = it
        }

        collection.showAll()
    }

    companion object {
        private const val STATE_CLUSTER_RENDER_MODE = "STATE_CLUSTER_RENDER_MODE"
        private const val STATE_CAMERA_POSITION = "STATE_CAMERA_POSITION"
        private const val STATE_MY_LOCATION = "STATE_MY_LOCATION"
        private const val STATE_IS_CAMERA_MOVED = "STATE_IS_CAMERA_MOVED"
    }

    /**
     * A restored camera position wins and is used once; without one, a camera not yet moved on
     * purpose leads to showMyLocation(false), which resets cameraMoved and jumps to the user's fix
     * without animation.
     */
    fun applyPendingCamera() {
        savedCameraPosition
            ?.let {
                moveCamera(it)
                savedCameraPosition = null
            }
            ?: run {
                if (!cameraMoved) {
                    showMyLocation(false)
                }
            }

    }
}

private fun LocationProvider.getLastLocation(): Location? = lastLocation

private fun LocationProvider.setLocation(location: Location) = updateLocation(location)

/**
 * The trip-trace consent is asked only where the contract tracks GPS traces.
 */
private fun app.contract2.AppConfig.hasConsent(): Boolean = trackingGpsEnabled
