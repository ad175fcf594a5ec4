/*
 * A titled group of offer ids within a contract, listing the platforms it applies to and placed by
 * position.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform

data class Grouping(
    val id: Long,
    val contract: String,
    val title: String?,
    val description: String?,
    val platforms: List<Platform> = emptyList(),
    val offerIds: List<Long> = emptyList(),
    val position: Int
)
