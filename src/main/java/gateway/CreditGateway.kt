package gateway

import io.reactivex.rxjava3.core.Completable
import java.util.UUID

interface CreditGateway {
    /**
     * stationId is a Long; addBookmark and deleteBookmark share the same signature.
     */
    fun addBookmark(
        uuid: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable

    fun deleteBookmark(
        uuid: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable
}
