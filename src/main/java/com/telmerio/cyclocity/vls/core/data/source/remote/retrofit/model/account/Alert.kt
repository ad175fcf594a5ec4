/*
 * An account alert: a status code, whether it blocks the account, and the subscription it
 * concerns, if any.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import java.util.UUID

data class Alert(
    val value: Status,
    val isBlockingStatus: Boolean?,
    val subscriptionId: UUID?
) {
    /**
     * Payment, card, subscription and proof conditions; whether an alert blocks comes from
     * isBlockingStatus, not from the constant.
     */
    enum class Status {
        PAYMENT_REJECTED,
        POST_PAYMENT_REJECTED,
        INVALID_CB,
        EXPIRING_SUBSCRIPTION,
        NO_VALID_SUBSCRIPTIONS,
        PROOF_WAITING,
        EXPIRING_CB,
        EXPIRING_SOON_SUBSCRIPTION
    }
}
