/*
 * Holds one invoice transaction as a serializable data class; its constructor fields drive
 * equality and copying, while the offer can be attached afterwards.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Transaction (
        val id: UUID,
        val contractCode: String,
        val accountId: UUID,
        val status: Status,
        val nature: Enum<*>?,
        val amount: Double,
        val pankey: String?,
        val createdAt: Date,
        val parentId: UUID?,
        var regulationId: UUID?,
        val offerId: Long?,
        val sales: List<Sale>,
        val paymentRef: String?,
        val paybackAmount: Int,
        val paybackReason: String?) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var offer: Offer? = null
}
