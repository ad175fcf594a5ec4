package app.location

import com.telmerio.vls.app.map.model.MapItem

/**
 * Listener for the itinerary selection.
 */
interface ItineraryListener {
    /**
     * Called when user selects an item in the map
     *
     * @param item the item selected, it must never be null
     */
    fun onItinerarySelected(item: MapItem.ItineraryItem)
}
