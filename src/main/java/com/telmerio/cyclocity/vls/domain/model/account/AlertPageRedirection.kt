/*
 * Enum of four redirection targets: payments, credit card, subscriptions and resubscriptions.
 */
package com.telmerio.cyclocity.vls.domain.model.account

enum class AlertPageRedirection {
    PAYMENTS,
    CREDIT_CARD,
    SUBSCRIPTIONS,
    RESUBSCRIPTIONS
}
