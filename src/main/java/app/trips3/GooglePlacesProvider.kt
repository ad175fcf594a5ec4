/*
 * Searches places for a query, location and radius through the places API and keeps the latest
 * result list in places.
 */
package app.trips3

import app.api.PlacesApi
import app.usecase.SearchPlaces
import app.usecase.SearchPlaces.Input as SearchPlacesInput
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GooglePlacesProvider @Inject constructor(
        private val googleApiRepository: PlacesApi
) : SearchPlaces {

    // Response
    lateinit var places: List<GooglePlace>

    /**
     * Reading places before the first emission throws UninitializedPropertyAccessException.
     */
    override fun execute(input: SearchPlacesInput): Observable<List<GooglePlace>> {
        return googleApiRepository.searchPlaces(input.query, input.location, input.radius, false)
                .doOnNext { places = it }
    }
}
