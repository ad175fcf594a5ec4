/*
 * A code string paired with an optional state string.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

data class Code(
    val code: String,
    val state: String?
)
