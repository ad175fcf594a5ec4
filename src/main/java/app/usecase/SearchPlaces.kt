/*
 * Declares a use case that takes a text query, a radius and a Location, and emits lists of
 * GooglePlace over an Observable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface SearchPlaces: UseCase<SearchPlaces.Input, Observable<List<GooglePlace>>> {

    /**
     * location is non-null here.
     */
    data class Input(
            val query: String,
            val radius: Double,
            val location: Location
    )
}
