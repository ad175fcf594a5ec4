/*
 * Holds a promo code with its status and the subscription and account it is tied to.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.util.Date
import java.util.UUID

data class PromoCode(val id: Long, val value: String, val status: Status?,
                val lastUpdate: Date?, val subscriptionId: Long?, val accountId: UUID?, val type: Type?) {

    enum class Status { FREE, CONSUMED, LOCKED }
    enum class Type { NEW, RENEWAL }
}
