/*
 * Sealed location failures with no cause or message, told apart only by subtype.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class LocationException : Exception() {
    class GPSDisabled : LocationException()
    class Proximity : LocationException()
    class Unavailable : LocationException()
}
