package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import java.util.Date
import java.util.UUID

/**
 * amount and paybackAmount are in cents. A transaction without createdAt is skipped by the mapper.
 */
data class Transaction(
    val id: UUID,
    val contractCode: String,
    val accountId: UUID,
    val status: Status?,
    val nature: Nature?,
    val amount: Int,
    val pankey: String?,
    val createdAt: Date?,
    val parentId: UUID?,
    val regulationId: UUID?,
    val offerId: Long?,
    val sales: List<Sale>?,
    val paymentRef: String?,
    val paybackAmount: Int,
    val paybackReason: String?
) {
    enum class Nature {
        CAUTION,
        CONSUMPTION,
        REFUND,
        MIXTE,
        RENEWAL,
        REGULARIZATION,
        SUBSCRIPTION
    }
}
