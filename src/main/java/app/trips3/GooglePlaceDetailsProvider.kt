/*
 * Fetches the details of a chosen place by passing its placeId straight to the places API, with no
 * caching or transformation.
 */
package app.trips3

import app.api.PlacesApi
import app.usecase.LoadPlaceDetails
import app.usecase.LoadPlaceDetails.Input as LoadPlaceDetailsInput
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GooglePlaceDetailsProvider @Inject constructor(
        private val googleApiRepository: PlacesApi
) : LoadPlaceDetails {

    override fun execute(input: LoadPlaceDetailsInput): Observable<GooglePlaceDetails> {
        return googleApiRepository.getPlaceDetails(input.place.placeId)
    }

}
