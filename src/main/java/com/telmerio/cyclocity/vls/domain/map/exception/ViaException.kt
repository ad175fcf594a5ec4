/*
 * Sealed Via errors: the station case carries mutable stand figures, and the transaction case
 * returns its errorMessage as message.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class ViaException: Throwable() {
    class StationNotFullViaException(
        var stationNumber: Long,
        var availableStands: Int
    ) : ViaException()
    class TransactionException(private val errorMessage: String) : ViaException() {
        override val message: String?
            get() = errorMessage
    }
}
