/*
 * Enumerates payment methods by their short names as they stand.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class PaymentMethod {
    CB, ADP, CH, PARTENAIRE
}
