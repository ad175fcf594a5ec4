/*
 * Callbacks for map selections on the itinerary screen; the location passed to onLocationSelected
 * may be null.
 */
package itinerary

import com.telmerio.vls.app.map.model.MapItem
import session.Disposable

interface MapSelectionListener : Disposable {

    fun onLocationSelected(position: MapItem.MyLocation?)

    fun onArrivalSelected(position: MapItem)

    fun onDepartureSelected(position: MapItem)
}
