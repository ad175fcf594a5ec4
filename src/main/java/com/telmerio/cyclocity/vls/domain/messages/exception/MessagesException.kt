/*
 * Sealed Throwable hierarchy; callers can match exhaustively on its data-free Register subtype.
 */
package com.telmerio.cyclocity.vls.domain.messages.exception

sealed class MessagesException: Throwable() {

    class Register: MessagesException()
}
