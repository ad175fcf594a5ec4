/*
 * A promotional campaign with an optional generic promo code, a discount and a validity window,
 * linked to offers by id.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.Date

data class Campaign(
    val id: Long,
    val name: String?,
    val type: Type,
    val promotionType: PromotionType,
    val genericPromoCode: PromoCode?,
    val discount: Double,
    val validityStart: Date,
    val validityEnd: Date?,
    val offersIds: List<Long> = emptyList()
) {
    /**
     * Whether the campaign works with unique codes or with the generic code held in
     * genericPromoCode.
     */
    enum class Type {
        UNIQUE,
        GENERIC
    }

    /**
     * Decides how discount reads: as a fixed amount or as a percentage.
     */
    enum class PromotionType {
        FIX_AMOUNT,
        PERCENTAGE
    }
}
