/*
 * Sealed account failures with no cause or message, so callers tell them apart only by subtype,
 * for example in an exhaustive when.
 */
package com.telmerio.cyclocity.vls.domain.accounts

sealed class AccountsException : Throwable() {
    class InvalidPayment : AccountsException()
    class InvalidPersonalIdentifier : AccountsException()
    class Locked : AccountsException()
    class NoSubscription : AccountsException()
    class NotCompleted : AccountsException()
    class NotUnsubscribed : AccountsException()
    class Unauthenticated : AccountsException()
}
