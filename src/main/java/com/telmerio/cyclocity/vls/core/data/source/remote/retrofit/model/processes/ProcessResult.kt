package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

/**
 * Built positionally by ProcessRepositoryImpl for its stand-in result.
 */
data class ProcessResult(
    val executionId: Long,
    val type: Process.Type?,
    val inError: Boolean,
    val errorCode: String?,
    val toResume: Boolean,
    val startTime: String?,
    val endTime: String?,
    val results: Map<String, Any?>?
)
