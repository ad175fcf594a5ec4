package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.util.Date

/**
 * The three amounts are in cents.
 */
data class PackageInfo(
    val campaignId: Long?,
    val campaignType: Campaign.Type?,
    val offerId: Long,
    val subtypeKiwiId: Long,
    val initialPrice: Int?,
    val reductionAmount: Int?,
    val finalPrice: Int?,
    val subscriptionEndDate: Date?,
    val paymentMethods: List<PaymentMethod>?
)
