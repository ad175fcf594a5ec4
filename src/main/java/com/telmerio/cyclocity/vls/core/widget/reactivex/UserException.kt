/*
 * Cancelled is raised when a dialog ends with an action other than the awaited one.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

sealed class UserException : Throwable() {
    class Cancelled : UserException()
}
