/*
 * Holds the pricing for one offer: campaign, offer and subtype ids, the prices before and after
 * reduction, an optional subscription end date and the accepted payment methods.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import java.util.Date

data class PackageInfo2(
        val campaignId: Long?,
        val campaignType: Campaign.Type?,
        val offerId: Long,
        val subtypeKiwiId: Long,
        /**
         * Initial price before any discount.
         */
        val initialPrice: Double,
        /**
         * Total reduction amount.
         */
        val reductionAmount: Double,
        /**
         * Final price, after discount.
         */
        val finalPrice: Double,
        val subscriptionEndDate: Date?,
        val paymentMethods: List<PaymentMethod>
) {
    /**
     * Set once at construction by an exact comparison, so any nonzero amount such as 0.01 gives
     * true; as a body property it is left out of equals, hashCode and copy.
     */
    val hasReduction: Boolean = reductionAmount != 0.0

    /**
     * Labels the output PackageInfo and lists only the constructor values, not hasReduction.
     */
    override fun toString(): String =
            "PackageInfo(campaignId=$campaignId, campaignType=$campaignType, offerId=$offerId, " +
                    "subtypeKiwiId=$subtypeKiwiId, initialPrice=$initialPrice, reductionAmount=$reductionAmount, " +
                    "finalPrice=$finalPrice, subscriptionEndDate=$subscriptionEndDate, paymentMethods=$paymentMethods)"
}
