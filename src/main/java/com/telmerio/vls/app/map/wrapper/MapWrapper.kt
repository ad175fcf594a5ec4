/*
 * Declares the map operations the app screens call: camera moves and zooms, showing and hiding the
 * user's location, showing, adding, finding and filtering items by `MapGroup`, the pin display
 * mode, and saving and restoring state through a `Bundle`. Implementations decide how each call
 * reaches an actual map.
 */
package com.telmerio.vls.app.map.wrapper

import android.os.Bundle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import app.location.ItineraryListener
import app.mapfilter.MapItemFilter

interface MapWrapper {

    val zoom: Float
    val cameraPosition: CameraPosition?
    val myLocation: MapItem.MyLocation?
    var mode: ClusterRenderer.Mode

    fun setMapReadyCallback(callback: ItineraryListener?)
    fun setClusterListener(listener: ClusterManager.OnClusterItemClickListener<MapItem>?)
    fun disableMyLocation()
    fun showMyLocation(animate: Boolean)
    fun updateLocationMarker(location: LatLng)
    /**
     * A completion passed here is expected to run after the camera move; passing null skips it.
     */
    fun moveCamera(item: MapItem, completion: (() -> Unit)? = null)
    fun zoomOnLocation(latLng: LatLng, zoom: Float? = null, bearing: Float? = null)
    fun animateToItem(item: MapItem, completion: (() -> Unit)?)
    fun createItineraryItem(itinerary: Itinerary, selected: Boolean): MapItem
    /**
     * Defaults declared here apply to every implementation, because Kotlin overrides inherit them
     * and cannot redeclare them, so `animate` is true unless a caller says otherwise.
     */
    fun showItems(items: Array<MapItem>, animate: Boolean = true)
    fun showItems(items: List<MapItem>, animate: Boolean = true)
    /**
     * The vararg form forwards to the List overload with `animate` left at true.
     */
    fun showItems(vararg items: MapItem) = showItems(items.toList())
    fun enableMyLocation()
    fun setMyLocationEnabled(enabled: Boolean)
    fun highlightItineraryType(bestType: Itinerary.Type)
    fun addLocationMarker(location: LatLng, markerResource: BitmapDescriptor)
    /**
     * The selector picks the first match within the given group; null means no item matched.
     */
    fun <T : MapItem> findItem(mapGroup: MapGroup, selector: (T) -> Boolean): T?
    fun addItems(mapGroup: MapGroup, items: List<MapItem>)
    fun filterItems(mapGroup: MapGroup, filter: MapItemFilter<MapItem>)
    fun setItems(vararg items: MapItem)
    fun refresh()
    fun saveState(outState: Bundle)
    fun restoreState(savedInstanceState: Bundle?)
}
