/*
 * Asks to delete several documents at once, with an optional reason.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import java.util.UUID

data class DeleteDocuments(
    val documentIds: List<UUID>,
    val reason: String?
)
