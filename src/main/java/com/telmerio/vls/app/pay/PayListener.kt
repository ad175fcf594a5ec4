/*
 * Callback through which the payment flow reports its outcome, with an optional error.
 */
package com.telmerio.vls.app.pay

interface PayListener {
    enum class State {
        RESULT_PROCESSES_FAILED,

        OK,

        Cancel
    }

    fun onResult(state: State, e: Throwable?)
}
