/*
 * A promo code tied to an offer and a badge, with the rewards spent on it.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Badge

data class RewardPromoCode(
    val promoCode: String,
    val offerId: Long,
    val badgeId: Long,
    val badgeType: Badge.Type,
    val rewardsSpent: Int
)
