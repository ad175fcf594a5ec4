/*
 * Declares a use case that maps a GooglePlace to an Observable of its GooglePlaceDetails.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface LoadPlaceDetails: UseCase<LoadPlaceDetails.Input, Observable<GooglePlaceDetails>> {

    /**
     * The place is required and cannot be null.
     */
    data class Input(
            val place: GooglePlace
    )
}
