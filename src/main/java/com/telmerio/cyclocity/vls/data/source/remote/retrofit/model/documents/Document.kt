package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import java.util.Date
import java.util.UUID

/**
 * Read positionally by DocumentMapper.toModel, in this order.
 */
data class Document(
    val id: UUID,
    val filename: String,
    val mimeType: String,
    val content: ByteArray,
    val expiredAt: Date?,
    val createdAt: Date,
    val updatedAt: Date
)
