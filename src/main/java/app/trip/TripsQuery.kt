/*
 * Declares a use case that takes an account id in its Input and yields an Observable of Trip
 * lists.
 */
package app.trip

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface TripsQuery : UseCase<TripsQuery.Input, Observable<List<Trip>>> {

    data class Input(
        val accountId: UUID
    )
}
