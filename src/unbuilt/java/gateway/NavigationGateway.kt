package gateway

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import fo.s_2

interface NavigationGateway {
    fun getNavigationInfo(itinerary: Itinerary, location: Location): s_2<NavigationInfo>
    /**
     * Unlike getNavigationInfo, this call takes a refresh flag, and that flag has no default.
     */
    fun getItineraries(
        start: Location,
        end: Location,
        refresh: Boolean
    ): s_2<List<Itinerary>>
}
