/*
 * An offer with price, validity, duration, badges, platforms, payment frequency, required proofs
 * and renewal settings. It nests other offers through relatedOffers, offersMigration and
 * RenewalConfig, so a single offer can hold a tree of offers.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import java.util.Date

/**
 * price is in cents.
 */
data class Offer(
    val id: Long,
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val price: Long?,
    val type: Type?,
    val validityStart: Date?,
    val validityEnd: Date?,
    val duration: Int?,
    val badges: List<Badge>?,
    val hasCampaigns: Boolean?,
    val platforms: List<Platform>?,
    val paymentFrequency: PaymentFrequency?,
    val proofs: List<Proof>?,
    val renewalConfig: RenewalConfig?,
    val nbTickets: Int?,
    val relatedOffers: List<Offer>?,
    val offersMigration: List<Offer>?,
    val invoicingLag: Int?
) {
    /**
     * Offer kinds; type is nullable, so code must handle a missing kind apart from these five.
     */
    enum class Type {
        LT,
        ST,
        UB,
        PARKING,
        BATTERY
    }
}
