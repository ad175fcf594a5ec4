package com.telmerio.cyclocity.vls.domain.model.invoices

/**
 * The state of a sale or a transaction. UNKNOWN stands for a missing or unknown state.
 */
enum class Status {
    PAID,
    REJECTED,
    TO_DO,
    DOING,
    TO_INVOICE,
    PAYBACKED,
    PARTIALLY_PAYBACKED,
    TO_CONTROL,
    CANCELLED,
    UNKNOWN
}
