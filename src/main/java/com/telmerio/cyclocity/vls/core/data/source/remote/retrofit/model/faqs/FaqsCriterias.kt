/*
 * Three optional criteria, each left null unless a caller sets it.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

import java.util.UUID

data class FaqsCriterias(
    val topicId: UUID? = null,
    val language: String? = null,
    val code: Code? = null
)
