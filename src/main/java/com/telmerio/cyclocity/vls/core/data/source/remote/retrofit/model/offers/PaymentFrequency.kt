/*
 * Billing frequency for offers and options; a different enum from supplement.PaymentFrequency.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

enum class PaymentFrequency {
    IMMEDIATE,
    MONTHLY,
    MONTHLY_IF_USE
}
