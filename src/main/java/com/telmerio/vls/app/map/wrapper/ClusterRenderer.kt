/*
 * Turns map items into Google Maps marker icons and decides when the map clusters them. Each item
 * kind (station, park, itinerary, shop) gets a bitmap built by inflating a pin layout, filling it
 * in and rasterising it, and the bike or place mode chooses which count a station pin shows. The
 * clustering library calls the render hooks, which set the icon and z-index for each item and run
 * any one-shot callback stored for it. Clustering turns on only when the renderer is enabled and
 * the `clustered` flag is set, and camera-idle events flip that flag by zoom. After `setMode`,
 * call `refreshMarker` or re-render so existing pins pick up the new counts.
 */
package com.telmerio.vls.app.map.wrapper

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.databinding.CustomMapPinBinding
import com.telmerio.vls.databinding.ItineraryMarkerBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import timber.log.Timber
import app.ui.binding.toBitmap

class ClusterRenderer(
        private val context: Context,
        private val map: GoogleMap,
        private val clusterManager: ClusterManager<MapItem>,
        private val behavior: AppSettings
) : DefaultClusterRenderer<MapItem>(context, map, clusterManager), GoogleMap.OnCameraIdleListener {

    /**
     * Selects the availability count shown on station pins and the image variant on park pins;
     * read each time a pin is drawn.
     */
    private var mode: Mode = Mode.BIKES
    private var isEnabled = true
    /**
     * Starts false, so nothing renders as a cluster until the first camera idle or a call to
     * `setClustered`.
     */
    private var clustered = false
    /**
     * One-shot callbacks keyed by item, run once the item's marker exists; access is synchronized
     * on the map itself.
     */
    private val pendingCallbacks = HashMap<MapItem, (Marker) -> Unit>()

    enum class Mode {
        BIKES,
        MECHANICAL_BIKES,
        ELECTRICAL_REMOVABLE_BATTERY_BIKES,
        ELECTRICAL_BIKES,
        CARGOS,
        PLACES
    }

    private fun createStationPin(station: OpenDataStation): BitmapDescriptor {
        val customMarkerView = CustomMapPinBinding.inflate(LayoutInflater.from(context))
        val iconGenerator = customMarkerView.root

        // Overflow styling needs both the contract feature flag and the station's own flag.
        val overflow = behavior.contract.features.isOverflowEnabled && station.hasOverflow

        // Draw and style picture
        customMarkerView.pinImage.setImageResource(
                when {
                    // Branch order sets precedence: a closed station shows closed even if also
                    // disconnected, and overflow only shows on an open, connected station.
                    !station.isOpen -> R.drawable.ic_marker_closed
                    !station.isConnected -> R.drawable.ic_marker_disconnected
                    overflow -> R.drawable.ic_marker_open_overflow
                    else -> R.drawable.ic_marker_open
                }
        )

        // Draw and style text
        val count = when (mode) {
            Mode.BIKES -> station.totalStands.availabilities.bikes
            Mode.MECHANICAL_BIKES -> station.totalStands.availabilities.mechanicalBikes
            Mode.ELECTRICAL_REMOVABLE_BATTERY_BIKES -> station.totalStands.availabilities.electricalRemovableBatteryBikes
            Mode.ELECTRICAL_BIKES -> station.totalStands.availabilities.electricalBikes
            Mode.CARGOS -> station.totalStands.availabilities.cargos
            Mode.PLACES -> station.totalStands.availabilities.places
        }

        // A closed or disconnected station shows the image alone, because the text is cleared
        // rather than showing a stale count.
        customMarkerView.pinText.text = if (station.isOpen && station.isConnected) {
            count.toString()
        } else {
            null
        }

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.toBitmap())
    }

    private fun createParkPin(park: OpenDataPark): BitmapDescriptor {
        val customMarkerView = CustomMapPinBinding.inflate(LayoutInflater.from(context))
        val iconGenerator = customMarkerView.root

        // Draw and style picture
        when(this.mode) {
            // In BIKES mode a park shows only its icon; in PLACES mode the blank icon variant
            // carries the free-space number on top.
            Mode.BIKES -> {
                customMarkerView.pinImage.setImageResource(if (park.isSecure) R.drawable.ic_pin_parking_securise else R.drawable.ic_pin_parking)
                customMarkerView.pinText.visibility = View.GONE
            }
            Mode.PLACES -> {
                customMarkerView.pinImage.setImageResource(if (park.isSecure) R.drawable.ic_pin_parking_securise_blank else R.drawable.ic_pin_parking_blank)
                customMarkerView.pinText.visibility = View.VISIBLE
            }
            else -> {}
        }


        // Draw and style text
        val parkingAvailability = park.availability
        // A null free count shows "--" rather than 0, so an unknown value is not read as a full
        // park.
        customMarkerView.pinText.text = parkingAvailability.free?.toString() ?: "--"

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.toBitmap())
    }

    private fun createShopPin(): BitmapDescriptor {
        val customMarkerView = CustomMapPinBinding.inflate(LayoutInflater.from(context))
        val iconGenerator = customMarkerView.root

        // Draw and style picture
        customMarkerView.pinImage.setImageResource(R.drawable.ic_pin_shop)
        customMarkerView.pinText.visibility = View.GONE

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.toBitmap())
    }

    private fun createItineraryPin(item: MapItem.ItineraryItem): BitmapDescriptor {
        val customMarkerView = ItineraryMarkerBinding.inflate(LayoutInflater.from(context))
        val iconGenerator = customMarkerView.root

        // Draw and style picture
        ViewCompat.setElevation(customMarkerView.label, context.resources.getDimension(R.dimen.toolbar_elevation))

        // Draw and style text
        with(customMarkerView.label) {
            // Selected labels use the primary colour and unselected ones use white; `isSelected`
            // is also set so the view's selected state follows.
            setFillColor(if (item.isSelected) ContextCompat.getColor(context, R.color.colorPrimary) else Color.WHITE)
            isSelected = item.isSelected

            // This `when` has no else branch, so adding an itinerary type stops compilation until
            // a label string is chosen for it here.
            setText(
                    when (item.origin.type) {
                        Itinerary.Type.RECOMMENDED -> R.string.itinerary_type_recommended
                        Itinerary.Type.BIS -> R.string.itinerary_type_bis
                        Itinerary.Type.FASTER -> R.string.itinerary_type_faster
                        Itinerary.Type.SAFER -> R.string.itinerary_type_safer
                        Itinerary.Type.DIRECT -> R.string.itinerary_type_direct
                        Itinerary.Type.RIDE -> R.string.itinerary_type_ride
                        Itinerary.Type.VISIT -> R.string.itinerary_type_visit
                    }
            )
        }

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.toBitmap())
    }

    /**
     * Restyles an existing marker in place. The z-index puts station, park and shop pins (1) above
     * itinerary labels, and a selected label (0.9) above unselected ones (0.8).
     */
    private fun styleMarker(item: MapItem, marker: Marker) {
        val icon = getIcon(item)
        marker.setIcon(icon)
        marker.setZIndex(when (item) {
            is MapItem.ItineraryItem -> if (item.isSelected) 0.9f else 0.8f
            else -> 1f
        })
    }

    override fun onClusterUpdated(cluster: Cluster<MapItem>, marker: Marker) {
        try {
            // A failure here is logged and swallowed, so one bad cluster does not abort the rest
            // of the render pass.
            super.onClusterUpdated(cluster, marker)
        } catch (e: Exception) {
            Timber.tag("onClusterUpdated").e("onClusterUpdated exception: ${e.message}")
        }
    }

    /**
     * Both flags must hold: `setEnabled(false)` forces individual markers at any zoom.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapItem>): Boolean {
        return isEnabled && clustered
    }

    /**
     * Builds a fresh bitmap on each call by inflating a layout. Item kinds not matched return
     * null.
     */
    fun getIcon(item: MapItem): BitmapDescriptor? {
        return when (item) {
            is MapItem.Station -> createStationPin(item.origin)
            is MapItem.Park -> createParkPin(item.origin)
            is MapItem.ItineraryItem -> createItineraryPin(item)
            is MapItem.ShopItem -> createShopPin()
            else -> null
        }
    }

    override fun onCameraIdle() {
        val cameraPosition = map.cameraPosition
        // The float zoom is compared with an integer resource, so a zoom exactly equal to the
        // threshold, or above it, shows individual markers.
        val shouldBeClustered = cameraPosition.zoom < context.resources.getInteger(R.integer.zoom_cluster_max)
        // The collections are cleared only when clustering is enabled and the state actually
        // changes, so the next render redraws everything in the new form. The flag is still
        // updated while disabled, so re-enabling starts from the current zoom.
        if (isEnabled && shouldBeClustered != clustered) {
            clusterManager.getClusterMarkerCollection().clear()
            clusterManager.getMarkerCollection().clear()
        }
        clustered = shouldBeClustered
    }

    /**
     * Sets the icon and z-index before the marker is first added, so it never appears with the
     * default icon first. Errors are logged and the marker is added with whatever options were
     * already set.
     */
    override fun onBeforeClusterItemRendered(item: MapItem, markerOptions: MarkerOptions) {
        try {
            markerOptions.icon(getIcon(item))
            markerOptions.zIndex(when(item) {
                is MapItem.ItineraryItem -> if (item.isSelected) 0.9f else 0.8f
                else -> 1f
            })
        } catch (e: Exception) {
            Timber.tag("ClusterItemRendered").e("onBeforeClusterItemRendered exception: ${e.message}")
        }
    }

    override fun onClusterItemRendered(item: MapItem, marker: Marker) {
        synchronized(pendingCallbacks) {
            // Removing the callback before invoking it makes it fire at most once, even if the
            // item is rendered again later.
            val callback = pendingCallbacks.remove(item)
            if (callback != null) {
                callback.invoke(marker)
            }
        }
    }

    override fun onClusterItemUpdated(item: MapItem, marker: Marker) {
        // The base update runs first, then the icon and z-index are reapplied, so changes in mode
        // or selection show on markers the library reuses.
        super.onClusterItemUpdated(item, marker)
        try {
            marker.setIcon(getIcon(item))
            marker.setZIndex(when(item) {
                is MapItem.ItineraryItem -> if (item.isSelected) 0.9f else 0.8f
                else -> 1f
            })
        } catch (e: Exception) {
            Timber.tag("ClusterItemRendered").e("onClusterItemUpdated exception: ${e.message}")
        }
    }

    /**
     * Cluster colour does not depend on size: every cluster uses the secondary colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.colorSecondary)
    }

    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    /**
     * Same as `setEnabled`; both toggle the flag checked by `shouldRenderAsCluster`.
     */
    fun setClusterEnabled(enabled: Boolean) = setEnabled(enabled)

    fun setClustered(clustered: Boolean) {
        this.clustered = clustered
    }

    /**
     * Returns whether the mode changed, so a caller can skip a redraw. For example, BIKES to BIKES
     * returns false and PLACES to BIKES returns true.
     */
    fun setMode(mode: Mode): Boolean {
        val result = mode != this.mode
        this.mode = mode
        return result
    }

    fun getMode(): Mode {
        return mode
    }

    fun refreshMarker(item: MapItem) {
        // `getMarker` returns null for an item that is not currently drawn as its own marker, for
        // example one inside a cluster, and then nothing is restyled.
        val marker = getMarker(item)
        if (marker != null) {
            styleMarker(item, marker)
        }
    }
}

// The names the pins read, on the open-data models that hold them under other names.

private val com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability.cargos: Int get() = cargoBikes

private val com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability.places: Int get() = stands

private val OpenDataPark.isSecure: Boolean get() = hasSurveillance

/**
 * The itinerary label is a plain text view, so its fill is its background.
 */
private fun android.widget.TextView.setFillColor(color: Int) = setBackgroundColor(color)
