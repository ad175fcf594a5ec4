/*
 * One question and answer in a given language.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

data class Content(
    val question: String?,
    val response: String?,
    val language: String?
)
