/*
 * Use case that takes an account and a trip and emits that trip's items one TripItem at a time
 * through an Observable.
 */
package app.trip.query

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

/**
 * Return the [TripItem]s attached to the given [Trip]
 */
interface TripItemsQuery : UseCase<TripItemsQuery.Input, Observable<TripItem>> {
    /**
     * The whole Trip is passed, not just its id, together with the owning account id.
     */
    data class Input(val accountId: UUID, val trip: Trip)
}
