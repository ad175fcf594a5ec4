/*
 * Implements TripsQuery by fetching all trips for the input's account id from TripService and
 * returning the service's Observable unchanged.
 */
package app.trips2

import app.api.TripService
import app.trip.TripsQuery
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TripListImpl @Inject constructor(private val repository: TripService) : TripsQuery {

    override fun execute(input: TripsQuery.Input): Observable<List<Trip>> {
        return repository.getAll(input.accountId)
    }
}
