/*
 * Carries a chosen supplement id, its item UUIDs and delivery type, all nullable; toString labels
 * it SupplementParam.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import java.util.UUID

data class SupplementParam2(
        val id: UUID?,
        val items: List<UUID>?,
        val delivery: Delivery.Type?
) {
    override fun toString(): String = "SupplementParam(id=$id, items=$items, delivery=$delivery)"
}
