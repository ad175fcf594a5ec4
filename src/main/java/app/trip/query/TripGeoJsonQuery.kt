package app.trip.query

import com.telmerio.cyclocity.vls.core.domain.model.geojson.GeoJson
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

/**
 * Provide a [GeoJson] representation of the itinerary of the given [Trip]
 */
interface TripGeoJsonQuery : UseCase<TripGeoJsonQuery.Input, Observable<GeoJson>> {
    /**
     * Unlike TripItemsQuery, the trip is identified here by id rather than passed as a loaded
     * Trip.
     */
    data class Input(val accountId: UUID, val tripId: UUID)
}
