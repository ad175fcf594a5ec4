/*
 * Screen contract that the itinerary presenter drives: progress, results, empty, too-far and error
 * states, plus drawing the route between two map items.
 */
package itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem
import session.ViewProvider

interface ItineraryView : ViewProvider<MapSelectionListener> {

    fun showItineraries(itineraries: List<Itinerary>)

    fun showProgress()

    fun showError(error: Throwable)

    fun showTooFar()

    fun hideProgress()

    fun showEmpty()

    fun drawRoute(departure: MapItem, arrival: MapItem)
}
