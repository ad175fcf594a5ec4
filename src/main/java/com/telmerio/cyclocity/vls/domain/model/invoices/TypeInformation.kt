/*
 * Enumerates four fixed categories; ordinals follow declaration order, with TRIP first.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class TypeInformation {
    TRIP,
    SUBSCRIPTION,
    PERIOD,
    OTHER
}
