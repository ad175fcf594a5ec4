/*
 * A proof an offer may ask for, with optional age bounds, a blocking flag, a tacit-renewal flag
 * and a model id.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.UUID

data class Proof(
    val id: Long,
    val contractCode: String?,
    val name: String?,
    val tacitRenewal: Boolean?,
    val ageMax: Short?,
    val ageMin: Short?,
    val blocking: Boolean?,
    val modelId: UUID?
)
