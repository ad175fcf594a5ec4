/*
 * Whether a sale credits or debits the account.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class Direction {
    CREDIT,
    DEBIT
}
