/*
 * Fetches navigation details for an itinerary and the user's location by forwarding both values to
 * the injected navigation gateway and returning its Single unchanged.
 */
package itinerary2

import app.itinerary2.GetNavigationInfo
import app.itinerary2.GetNavigationInfo.Input as NavigationInput
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import io.reactivex.rxjava3.core.Single
import gateway.NavigationGateway
import javax.inject.Inject

class NavigationInfoInteractor @Inject constructor(
        itineraryRepository: NavigationGateway) : GetNavigationInfo {

    private val repository = itineraryRepository

    override fun execute(input: NavigationInput): Single<NavigationInfo> =
            repository.getNavigationInfo(input.itinerary, input.userLocation)
}
