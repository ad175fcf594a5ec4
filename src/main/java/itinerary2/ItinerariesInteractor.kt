package itinerary2

import app.itinerary2.GetItineraries
import app.itinerary2.GetItineraries.Input as ItinerarySearchInput
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import io.reactivex.rxjava3.core.Single
import gateway.NavigationGateway
import javax.inject.Inject

class ItinerariesInteractor @Inject constructor(private val repository: NavigationGateway) :
        GetItineraries {
    /**
     * Departure point is passed first and arrival second; the third argument is always false here.
     */
    override fun execute(input: ItinerarySearchInput): Single<List<Itinerary>> =
            repository.getItineraries(input.departurePoint, input.arrivalPoint, false)
}
