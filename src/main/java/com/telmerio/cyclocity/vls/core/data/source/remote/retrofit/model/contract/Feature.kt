package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

/**
 * A named contract setting; its value, when there is one, is text held by parameter.
 */
data class Feature(
    val name: String,
    val active: Boolean,
    val parameter: Parameter?
) {
    data class Parameter(
        val value: String?
    )
}
