/*
 * Lists how often an offer or option is charged.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

enum class PaymentFrequency {

    IMMEDIATE,

    MONTHLY,

    MONTHLY_IF_USE
}
