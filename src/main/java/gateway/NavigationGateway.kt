/*
 * Declares itinerary lookups: candidate routes between two locations, and navigation info for one
 * itinerary at a given Location, both as a Single.
 */
package gateway

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import io.reactivex.rxjava3.core.Single

interface NavigationGateway {
    fun getNavigationInfo(itinerary: Itinerary, location: Location): Single<NavigationInfo>
    fun getItineraries(
        start: Location,
        end: Location,
        refresh: Boolean
    ): Single<List<Itinerary>>
}
