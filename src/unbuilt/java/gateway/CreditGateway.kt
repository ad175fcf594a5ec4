package gateway

import io.reactivex.rxjava3.core.Completable
import java.util.UUID

interface CreditGateway {
    /**
     * amount is a Long; add and delete share the same signature.
     */
    fun add(
        uuid: UUID,
        amount: Long,
        refresh: Boolean = true
    ): Completable

    fun delete(
        uuid: UUID,
        amount: Long,
        refresh: Boolean = true
    ): Completable
}
