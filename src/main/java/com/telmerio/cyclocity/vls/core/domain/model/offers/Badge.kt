package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import dates.CalendarUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class Badge(
    val id: Long,
    val name: String?,
    val description: String?,
    val type: Type,
    val paymentMethods: List<PaymentMethod>?,
    val validityStart: Date?,
    val validityEnd: Date?,
    val ratePlanId: UUID?,
    val amountReedit: Double,
    val isControlledPlugIn: Boolean,
    val badgeOrder: Short?,
    val canBeOrdered: Boolean
) : Serializable {

    /**
     * Says whether the badge is valid for a period of time.
     * If the dates are null, then we consider that's it's valid.
     */
    fun isValid(today: Calendar): Boolean {
        // Both bounds are inclusive: a compareDate result of 0 passes either check, so a badge is
        // valid on its start and end dates. A null bound leaves that side open.
        return ((validityStart == null || CalendarUtils.compareDate(validityStart, today) <= 0)
                && (validityEnd == null || CalendarUtils.compareDate(validityEnd, today) >= 0))
    }

    enum class Type {
        OWNER,
        EXTERNAL,
        TICKET,
        NO_BADGE
    }
}
