/*
 * Describes a proof an offer may require; ageMin and ageMax bound the applicable ages, and null
 * leaves that side open.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.UUID

data class Proof(val id: Long,
            val contract: String?,
            val name: String?,
            val tacitRenewal: Boolean,
            val ageMax: Short?,
            val ageMin: Short?,
            val blocking: Boolean,
            val modelId: UUID?) : Serializable
