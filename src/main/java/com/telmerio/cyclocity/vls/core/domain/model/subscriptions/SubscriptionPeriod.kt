package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * offerName and offerPrice are var with defaults, so they can be set after construction and still
 * take part in equals and hashCode.
 */
data class SubscriptionPeriod(
        val id: UUID,
        val subscriptionId: UUID,
        val offerId: Long,
        val renewalDetails: RenewalDetails?,
        val validityStart: Date,
        val validityEnd: Date,
        var offerName: String? = null,
        var offerPrice: Double = 0.0
) : Serializable {

    /**
     * @property PAST is a past period
     * @property CURRENT is a current period
     * @property FUTURE is a future period
     */
    enum class Type {
        PAST,
        CURRENT,
        FUTURE
    }
}
