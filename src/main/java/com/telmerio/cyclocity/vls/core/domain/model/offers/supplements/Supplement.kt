/*
 * Serializable supplement tied to an offer id and a contract string, carrying optional display
 * text, payment place and frequency, an optional count rule, its item UUIDs and its delivery
 * choices.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import java.io.Serializable
import java.util.UUID

data class Supplement(
        val id: UUID,
        val offer: Long,
        val contract: String,
        val order: Int?,
        val label: String?,
        val description: String?,
        val paymentPlace: PaymentPlace?,
        val paymentFrequency: PaymentFrequency?,
        val count: Count?,
        val items: List<UUID>,
        val deliveries: List<Delivery>
) : Serializable {
    enum class Count {
        MANDATORY,
        ONE,
        MANY
    }
}
