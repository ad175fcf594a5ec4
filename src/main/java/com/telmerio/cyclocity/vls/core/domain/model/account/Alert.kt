/*
 * Account alert: a status kind, whether it blocks, and optionally the related subscription id.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.util.UUID

data class Alert(
    val status: Status,
    val isBlockingStatus: Boolean,
    val subscriptionId: UUID?
) {
    enum class Status {
        PAYMENT_REJECTED, POST_PAYMENT_REJECTED, INVALID_CB, EXPIRING_SUBSCRIPTION, NO_VALID_SUBSCRIPTIONS, PROOF_WAITING, EXPIRING_CB, EXPIRING_SOON_SUBSCRIPTION
    }
}
