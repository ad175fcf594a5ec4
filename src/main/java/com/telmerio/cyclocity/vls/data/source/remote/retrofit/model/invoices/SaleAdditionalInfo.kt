package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import java.util.UUID

/**
 * The shape of additionalInfos depends on type; for TRIP it holds the trip's fields.
 */
data class SaleAdditionalInfo(
    val id: UUID?,
    val type: TypeInformation?,
    val additionalInfos: Map<String, Any?>?
)
