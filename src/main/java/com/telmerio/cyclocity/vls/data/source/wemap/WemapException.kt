/*
 * Sealed errors for the Wemap source, each case wrapping the underlying cause it was built from.
 */
package com.telmerio.cyclocity.vls.data.source.wemap

sealed class WemapException(cause: Throwable) : Throwable(cause) {
    class BadItineraryObject(cause: Throwable) : WemapException(cause)
    class CannotLoadNavigationInfo(cause: Throwable) : WemapException(cause)
}
