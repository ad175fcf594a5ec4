package gateway

import fo.a_2
import java.util.UUID

interface CreditGateway {
    /**
     * amount is a Long; add and delete share the same signature.
     */
    fun add(
        uuid: UUID,
        amount: Long,
        refresh: Boolean = true
    ): a_2

    fun delete(
        uuid: UUID,
        amount: Long,
        refresh: Boolean = true
    ): a_2
}
