/*
 * Eight states a transaction can report, from not connected through running to a final outcome.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class TransactionState {
    NOT_CONNECTED,
    UNKNOW,
    UNSTARTED,
    RUNNING,
    OK,
    NOK,
    ABORT,
    TIME_OUT
}
