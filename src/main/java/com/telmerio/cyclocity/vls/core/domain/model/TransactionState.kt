/*
 * Enumerates transaction states, from not connected through running to outcomes.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class TransactionState {
    NOT_CONNECTED, UNKNOW, UNSTARTED, RUNNING, OK, NOK, ABORT, TIME_OUT
}
