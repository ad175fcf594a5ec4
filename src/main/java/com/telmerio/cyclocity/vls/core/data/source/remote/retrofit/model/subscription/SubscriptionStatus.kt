package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

/**
 * No mapper reads this yet; the fields and constants follow the domain SubscriptionStatus.
 */
data class SubscriptionStatus(
    val value: Status?,
    val locking: Boolean
) {
    enum class Status {
        CLOSED,
        INCOMPLETE_FILE,
        EXPIRED,
        ADDRESS_EMPTY,
        NOT_VALID_YET,
        BADGE_ORDER_IN_PROGRESS,
        BADGE_WAITING_ASSOCIATION,
        BADGE_WAITING_MANDATORY_ASSOCIATION,
        BADGE_TEMPORARY_ASSOCIATED
    }
}
