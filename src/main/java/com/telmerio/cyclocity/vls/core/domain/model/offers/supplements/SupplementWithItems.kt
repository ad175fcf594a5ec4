/*
 * Serializable pair of a nullable supplement id and a nullable item UUID list.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import java.io.Serializable
import java.util.UUID

data class SupplementWithItems(
        val id: UUID?,
        val items: List<UUID>?
) : Serializable
