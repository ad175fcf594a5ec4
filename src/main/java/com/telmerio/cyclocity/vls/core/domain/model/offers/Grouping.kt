/*
 * Serializable grouping of offer ids under one contract, listing platforms and an integer
 * position; nothing here sorts groupings.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.Platform
import java.io.Serializable

data class Grouping(
    val id: Long,
    val contract: String,
    val title: String?,
    val description: String?,
    val platforms: List<Platform>,
    val offerIds: List<Long>,
    val position: Int
) : Serializable
