/*
 * Serializable campaign record with a required validity start and an optional end, a discount
 * whose kind the promotion type names, an optional promo code and the ids of linked offers.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.Date

/**
 * The campaign's model.
 */
data class Campaign(
    val id: Long,
    val name: String?,
    val type: Type,
    val promotionType: PromotionType,
    val promoCode: PromoCode?,
    val discount: Double,
    val validityStart: Date,
    val validityEnd: Date?,
    val offersIds: List<Long>
) : Serializable {

    enum class Type {
        UNIQUE,
        GENERIC
    }

    enum class PromotionType {
        FIX_AMOUNT,
        PERCENTAGE
    }
}
