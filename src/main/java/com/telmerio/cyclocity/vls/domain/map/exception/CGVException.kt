/*
 * Sealed CGV failures where only ConnectionFail and ScanFail pass a cause; the others use the null
 * default, so their cause is null.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class CGVException(cause: Throwable? = null) : Throwable(cause) {
    class BikeInvalid : CGVException()
    class ConnectionFail(cause: Throwable?) : CGVException(cause)
    class HardwareDisabled : CGVException()
    class ScanFail(cause: Throwable) : CGVException(cause)
    class TokenInvalid : CGVException()
}
