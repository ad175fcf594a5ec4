package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable
import java.util.UUID

data class Subscription(
        val id: UUID,
        val displayableId: String,
        val accountEmail: String,
        val accountId: UUID,
        val type: Type?,
        val periods: List<SubscriptionPeriod>,
        val badgeId: Long,
        val locked: Boolean
): Serializable {

    /**
     * @property LT Long Term
     * @property ST Short Term
     * @property PARK Park
     * @property BATTERY Battery
     */
    enum class Type {
        LT, ST, UB, PARK, BATTERY;
    }

    /**
     * False when type is null, UB, PARK or BATTERY.
     */
    fun isLongOrShortTerm() = type == Type.LT || type == Type.ST
}
