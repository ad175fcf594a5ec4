/*
 * Sealed throwable hierarchy for sales failures, with three cases and no data in any of them.
 */
package com.telmerio.cyclocity.vls.domain.sales

sealed class SalesException : Throwable() {
    class NoTransactionId : SalesException()
    class NoPeriod : SalesException()
    class BadAdditionalInfos : SalesException()
}
