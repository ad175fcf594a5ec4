package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.RenewalDetails
import java.util.Date
import java.util.UUID

/**
 * No mapper reads this yet; the fields and constants follow the domain SubscriptionPeriod.
 */
data class SubscriptionPeriod(
    val id: UUID,
    val subscriptionId: UUID,
    val offerId: Long,
    val validityStart: Date,
    val validityEnd: Date,
    val renewalDetails: RenewalDetails? = null
) {
    enum class Type {
        PAST,
        CURRENT,
        FUTURE
    }
}
