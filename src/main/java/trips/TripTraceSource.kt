/*
 * Answers the trip GeoJSON query by passing the input's account and trip ids to
 * TripService.getTripRoute and returning that Observable as is.
 */
package trips

import app.api.TripService
import app.trip.query.TripGeoJsonQuery
import com.telmerio.cyclocity.vls.core.domain.model.geojson.GeoJson
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TripTraceSource @Inject constructor(
        private val tripsRepository: TripService
) : TripGeoJsonQuery {
    override fun execute(input: TripGeoJsonQuery.Input): Observable<GeoJson> = tripsRepository.getTripRoute(input.accountId, input.tripId)
}
