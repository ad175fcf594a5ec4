package com.telmerio.cyclocity.vls.domain.model.invoices

/**
 * The nature of a transaction (a sale has its own, Sale.Nature).
 */
enum class Nature {
    CAUTION,
    CONSUMPTION,
    REFUND,
    MIXTE,
    RENEWAL,
    REGULARIZATION,
    SUBSCRIPTION
}
