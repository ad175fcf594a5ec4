/*
 * Callbacks that the guidance presenter drives; ItineraryGuidanceModule returns
 * ItineraryGuidanceFragment as this view, so that fragment implements every method here.
 */
package app.itinerary.guidance

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import session.ViewProvider

interface ItineraryGuidanceView: ViewProvider<ItineraryGuidancePresenter> {

    fun showGuidance(itinerary: Itinerary)

    /**
     * Receives failures of the itinerary search, while showError receives failures of navigation
     * info loading.
     */
    fun showItineraryError(error: Throwable)

    fun onGuidanceStopped()

    fun showError(error: Throwable)
    fun showTooFarFromItinerary()
    fun showNavigationInfo(navInfo: NavigationInfo, userLocation: Location)
    fun showNoItineraryFound()
    fun showAlternativeItinerary(itinerary: Itinerary, location: Location)
    fun showClosed()
}
