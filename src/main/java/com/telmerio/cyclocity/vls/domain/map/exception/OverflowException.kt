/*
 * Sealed overflow failures; no subtype passes a cause, so each has a null cause.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class OverflowException(cause: Throwable? = null) : Throwable(cause) {
    class Disabled : OverflowException()
    class StandsUnavailable : OverflowException()
    class StationNotFull : OverflowException()
}
