/*
 * Holds a promo code with its offer id, badge id and type, and an Int count of rewards spent.
 */
package reward

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge

data class RewardPromoCode(val promoCode: String, val offerId: Long, val badgeId: Long, val badgeType: Badge.Type, val rewardsSpent: Int)
