package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import java.util.UUID

/**
 * Only locked is read so far; the other fields and the type constants follow the domain
 * Subscription.
 */
data class Subscription(
    val id: UUID,
    val displayableId: String,
    val accountEmail: String,
    val accountId: UUID,
    val type: Type?,
    val periods: List<SubscriptionPeriod> = emptyList(),
    val badgeId: Long,
    val locked: Boolean
) {
    enum class Type {
        LT,
        ST,
        UB,
        PARK,
        BATTERY
    }
}
