/*
 * Refers to one proof document by its id.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

import java.util.UUID

data class ProofParam(
    val documentId: UUID
)
