/*
 * Serializable payment means: method, card details or IBAN, and a validity flag.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Payment(
        val id: UUID?,
        val isValid: Boolean,
        val method: PaymentMethod?,
        val cardNumber: String?,
        val cardExpirationDate: Date?,
        val iban: String?
) : Serializable {

    companion object {
        /**
         * Shared placeholder with no id, method or details and isValid false, usable where an
         * account has no payment.
         */
        val EMPTY: Payment = Payment(null, false, null, null, null, null)
    }
}
