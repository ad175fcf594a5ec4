/*
 * Pairs one subscription period with its subscription, statuses, offer and period type, deriving
 * flags from them once at construction. mergePeriods returns a new item whose subscription holds
 * the union of both items' periods by id, keeping everything else from this item.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import java.io.Serializable

data class PeriodItem(
        val origin: SubscriptionPeriod,
        val subscription: Subscription,
        val statuses: List<SubscriptionStatus>,
        val offer: Offer,
        val type: SubscriptionPeriod.Type
) : Serializable {

    val isCurrent = type == SubscriptionPeriod.Type.CURRENT

    val isPast = type == SubscriptionPeriod.Type.PAST

    val isFuture = type == SubscriptionPeriod.Type.FUTURE

    /**
     * Empty statuses give false here and for the two badge flags below.
     */
    val locking = statuses.any { it.locking }

    val temporaryAssociated = statuses.any { it.value == SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED }

    val waitingAssociation = statuses.any { it.value == SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION }

    fun mergePeriods(periodItem: PeriodItem): PeriodItem {
        var list = subscription.periods

        for (period in periodItem.subscription.periods) {
            // Checked against the original periods, not the growing list, so repeated ids in the
            // other item are all appended; e.g. ids [a,b] merged with [b,c] give [a,b,c].
            if (!subscription.periods.any { e -> e.id == period.id }) {
                list += period
            }
        }

        // The other item's origin, statuses, offer and type are dropped.
        return PeriodItem(
                origin = origin,
                subscription = Subscription(
                        subscription.id,
                        subscription.displayableId,
                        subscription.accountEmail,
                        subscription.accountId,
                        subscription.type,
                        list,
                        subscription.badgeId,
                        subscription.locked
                ),
                statuses = statuses,
                offer = offer,
                type = type
        )
    }
}
