/*
 * Actions the guidance screen triggers on its presenter; every method returns Unit, so results
 * come back only through ItineraryGuidanceView callbacks.
 */
package app.itinerary.guidance

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import session.Disposable

interface ItineraryGuidancePresenter: Disposable {

    fun stopGuidance()
    fun startGuidance()
    fun findMatchingItinerary(itinerary: Itinerary, userPosition: Location)
    fun onClose()
    fun fetchNavigationInfo(userLocation: Location)
}
