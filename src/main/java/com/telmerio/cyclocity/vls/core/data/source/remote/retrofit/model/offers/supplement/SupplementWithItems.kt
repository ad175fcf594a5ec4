/*
 * A chosen supplement id together with the item ids picked, as sent in OfferSupplements.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

import java.util.UUID

data class SupplementWithItems(
    val id: UUID?,
    val items: List<UUID>?
)
