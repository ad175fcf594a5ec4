/*
 * Holds the result of one process execution: its id, type, error state and code, start and end
 * times, and a map of named results.
 */
package com.telmerio.cyclocity.vls.core.domain.model.processes

data class ProcessResult2(
    private val executionId: Long,
    private val type: Process.Type?,
    private val inError: Boolean,
    val errorCode: String?,
    private val toResume: Boolean,
    private val startTime: String?,
    private val endTime: String?,
    val results: Map<String, Any?>
) {

    /**
     * Read-only public view of the private error flag.
     */
    val isInError: Boolean get() = this.inError

    /**
     * The output is labelled ProcessResult and lists every field, including the private ones.
     */
    override fun toString(): String =
        "ProcessResult(executionId=$executionId, type=$type, inError=$inError, errorCode=$errorCode, toResume=$toResume, startTime=$startTime, endTime=$endTime, results=$results)"

    companion object
}
