/*
 * Declares the use case contract that yields navigation info for an itinerary from the user's
 * location, as a Single.
 */
package app.itinerary2

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface GetNavigationInfo : UseCase<GetNavigationInfo.Input, Single<NavigationInfo>> {
  data class Input(
    var itinerary: Itinerary,
    val userLocation: Location
  )
}
