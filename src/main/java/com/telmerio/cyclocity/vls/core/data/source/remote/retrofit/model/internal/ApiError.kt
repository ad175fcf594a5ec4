package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal

/**
 * Error body of a failed call.
 */
data class ApiError(
    val code: String?,
    val message: String?,
    val defaultMessage: String?
)
