/*
 * Sealed throwable hierarchy for process failures, where the message passed to Throwable is the
 * given result's errorCode and the result itself is kept private.
 */
package com.telmerio.cyclocity.vls.domain.processes

import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2 as ProcessResult

sealed class ProcessesException(private val result: ProcessResult) : Throwable(result.errorCode) {
    class RegisterCB(result: ProcessResult) : ProcessesException(result)
}
