/*
 * Declares park reads, one park by Int id and all parks as an Observable list, plus cancelling a
 * reservation identified by two UUIDs.
 */
package gateway

import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

interface ParkGateway {

    fun getPark(
        id: Int,
        refresh: Boolean
    ): Single<Park>

    fun getParks(
        refresh: Boolean
    ): Observable<List<Park>>

    fun cancelReservation(
        id: UUID,
        reservationId: UUID
    ): Completable
}
