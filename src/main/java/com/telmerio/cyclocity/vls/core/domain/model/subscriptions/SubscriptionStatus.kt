package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable

/**
 * value may be null while locking is true; PeriodItem reads locking on its own, so such a status
 * still locks.
 */
data class SubscriptionStatus(
        val value: Status?,
        val locking: Boolean
): Serializable {

    /**
     * @property CLOSED The account is closed
     * @property INCOMPLETE_FILE The file is incomplete
     * @property EXPIRED The subscription is expired
     * @property ADDRESS_EMPTY The address is empty
     * @property NOT_VALID_YET The subscription is not valid yet
     * @property BADGE_ORDER_IN_PROGRESS A badge order in progress
     * @property BADGE_WAITING_ASSOCIATION A badge waiting association
     * @property BADGE_WAITING_MANDATORY_ASSOCIATION A badge waiting mandatory association
     * @property BADGE_TEMPORARY_ASSOCIATED A temporary badge associated
     */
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
