/*
 * Declares the use case contract for finding itineraries between a departure and an arrival
 * location. The result list is emitted once, as a Single.
 */
package app.itinerary2

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface GetItineraries : UseCase<GetItineraries.Input, Single<List<Itinerary>>> {

  data class Input(
    val departurePoint: Location,
    val arrivalPoint: Location
  )

}
