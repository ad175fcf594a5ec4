package gateway

import io.reactivex.rxjava3.core.Completable
import java.util.UUID

interface CreditGateway {
    /**
     * stationId is a Long; addCredit and deleteCredit share the same signature.
     */
    fun addCredit(
        uuid: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable

    fun deleteCredit(
        uuid: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable
}
