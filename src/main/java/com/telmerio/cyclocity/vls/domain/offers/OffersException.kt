/*
 * Sealed exception hierarchy for offers, with one case: not eligible.
 */
package com.telmerio.cyclocity.vls.domain.offers

sealed class OffersException : Exception() {
    class NotEligible : OffersException()
}
