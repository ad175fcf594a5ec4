/*
 * Answer carrying the id assigned to a newly created document.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import java.util.UUID

data class DocumentCreated(
    val documentId: UUID
)
