/*
 * A shop text as sent: an optional comment in an optional language.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

data class Content(
    val comment: String?,
    val language: String?
)
