package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.Date
import java.util.UUID

/**
 * basePrice is in cents.
 */
data class Item(
    val id: UUID,
    val label: String,
    val description: String,
    val basePrice: Long,
    val validityStart: Date?,
    val validityEnd: Date?,
    val externalLink: String?,
    val tags: String?
)
