package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.util.UUID

/**
 * cardExpirationDate is text in yyyy-MM-dd form.
 */
data class PaymentInfos(
    val id: UUID?,
    val paymentValid: Boolean?,
    val paymentMethod: PaymentMethod?,
    val cardNumber: String?,
    val cardExpirationDate: String?,
    val iban: String?
)
