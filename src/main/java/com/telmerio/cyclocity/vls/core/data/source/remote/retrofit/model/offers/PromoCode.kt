/*
 * A promo code value with its status, its last update and the subscription and account it belongs
 * to.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import java.util.Date
import java.util.UUID

data class PromoCode(
    val id: Long,
    val value: String,
    val status: Status?,
    val lastUpdate: Date?,
    val subscriptionId: Long?,
    val accountId: UUID?,
    val type: Type?
) {
    /**
     * Code lifecycle states; the status field itself may be null.
     */
    enum class Status {
        FREE,
        CONSUMED,
        LOCKED
    }

    /**
     * Whether the code is meant for a new subscription or a renewal.
     */
    enum class Type {
        NEW,
        RENEWAL
    }
}
