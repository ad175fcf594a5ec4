/*
 * Implements `MapWrapper` with every map operation doing nothing, so callers can use it without
 * holding a real map. Reads return fixed values: zoom 0, null camera position and location, and
 * BIKES for the mode. Writes to the mode are ignored. `findItem` always returns null. The only
 * state kept is the last cluster listener and map-ready callback passed in.
 */
package com.telmerio.vls.app.map.wrapper

import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import app.location.ItineraryListener
import app.mapfilter.MapItemFilter

class NoOpMapWrapper : MapWrapper {
    private var clusterListener: ClusterManager.OnClusterItemClickListener<MapItem>? = null
    private var mapReadyCallback: ItineraryListener? = null
    /**
     * Returning true marks a marker click as consumed, so Google Maps skips its default handling.
     */
    private val markerClickListener = GoogleMap.OnMarkerClickListener { true }
    override val zoom: Float = 0f
    override val myLocation: MapItem.MyLocation? = null
    override val cameraPosition: CameraPosition? = null
    /**
     * The setter discards its value, so reading `mode` back never reflects what was set.
     */
    override var mode: ClusterRenderer.Mode
        get() = ClusterRenderer.Mode.BIKES
        set(value) {}
    override fun setMapReadyCallback(callback: ItineraryListener?) {
        mapReadyCallback = callback
    }
    override fun setClusterListener(listener: ClusterManager.OnClusterItemClickListener<MapItem>?) {
        clusterListener = listener
    }
    override fun showMyLocation(animate: Boolean) {}
    /**
     * Ignores `selected` and always builds an unselected item with an empty list.
     */
    override fun createItineraryItem(itinerary: Itinerary, selected: Boolean): MapItem.ItineraryItem = MapItem.ItineraryItem(itinerary, emptyList(), false)
    override fun animateToItem(item: MapItem, completion: (() -> Unit)?) {}
    override fun updateLocationMarker(location: LatLng) {}
    override fun moveCamera(item: MapItem, completion: (() -> Unit)?) {}
    override fun zoomOnLocation(latLng: LatLng, zoom: Float?, bearing: Float?) {}
    override fun showItems(items: Array<MapItem>, animate: Boolean) {}
    override fun showItems(items: List<MapItem>, animate: Boolean) {}
    override fun enableMyLocation() {}
    override fun setMyLocationEnabled(enabled: Boolean) {}
    override fun highlightItineraryType(bestType: Itinerary.Type) {}
    override fun addLocationMarker(location: LatLng, markerResource: BitmapDescriptor) {}
    override fun <T : MapItem> findItem(mapGroup: MapGroup, selector: (T) -> Boolean): T? = null
    override fun addItems(mapGroup: MapGroup, items: List<MapItem>) {}
    override fun filterItems(mapGroup: MapGroup, filter: MapItemFilter<MapItem>) {}
    override fun setItems(vararg items: MapItem) {}
    override fun refresh() {}
    override fun saveState(outState: Bundle) {}
    override fun restoreState(savedInstanceState: Bundle?) {}
    override fun disableMyLocation() {}
}
