/*
 * An add-on offered with an offer: its contract, order, text, payment place and frequency, item
 * count rule, item ids and delivery choices.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

import java.util.UUID

data class Supplement(
    val id: UUID,
    val offer: Long,
    val contractCode: String,
    val order: Int?,
    val label: String?,
    val description: String?,
    val paymentPlace: PaymentPlace?,
    val paymentFrequency: PaymentFrequency?,
    val count: SupplementCount?,
    val items: List<UUID>?,
    val deliveries: List<Delivery>?
)
