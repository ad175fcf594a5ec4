package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import java.util.UUID

/**
 * delivery takes the domain delivery type as ProcessMapper passes it; it is written by its name.
 */
data class SupplementParam(
    val id: UUID?,
    val items: List<UUID>?,
    val delivery: Delivery.Type?
)
