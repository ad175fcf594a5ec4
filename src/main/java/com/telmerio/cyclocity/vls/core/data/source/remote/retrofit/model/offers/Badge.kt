/*
 * A badge that an offer can include: its kind, accepted payment methods, validity window, rate
 * plan, the amountReedit charge, and flags for controlled plug-in and whether it can be ordered.
 * badgeOrder is a nullable short.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.util.Date
import java.util.UUID

/**
 * amountReedit is in cents.
 */
data class Badge(
    val id: Long,
    val name: String?,
    val description: String?,
    val type: Type,
    val paymentMethods: List<PaymentMethod>?,
    val validityStart: Date?,
    val validityEnd: Date?,
    val ratePlanId: UUID?,
    val amountReedit: Long?,
    val isControlledPlugIn: Boolean,
    val badgeOrder: Short?,
    val canBeOrdered: Boolean
) {
    /**
     * Badge kinds; since type is non-null, the absence of a badge is the NO_BADGE constant rather
     * than a null.
     */
    enum class Type {
        OWNER,
        EXTERNAL,
        TICKET,
        NO_BADGE
    }
}
