/*
 * Builds PeriodItem entries from subscriptions. For each period it looks up the offer by id, drops
 * periods that have no matching offer, and wraps the period with its subscription, the offer, the
 * shared statuses list and the given type. buildAllPeriodItems runs this over several
 * subscriptions and joins the results.
 */
package app.mapping

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

object PeriodItemMapper {

    /**
     * The model argument is stored as origin.
     */
    fun createPeriodItem(
        model: SubscriptionPeriod,
        subscription: Subscription,
        statuses: List<SubscriptionStatus>,
        offer: Offer,
        type: SubscriptionPeriod.Type
    ): PeriodItem = PeriodItem(
        origin = model,
        subscription = subscription,
        statuses = statuses,
        offer = offer,
        type = type
    )

    fun buildPeriodItems(
        subscription: Subscription,
        offers: List<Offer>,
        statuses: List<SubscriptionStatus>,
        type: SubscriptionPeriod.Type
    ): List<PeriodItem> = subscription.periods.mapNotNull { period: SubscriptionPeriod ->
        val offer = offers.firstOrNull { it.id == period.offerId } ?: return@mapNotNull null
        createPeriodItem(period, subscription, statuses, offer, type)
    }



    fun buildAllPeriodItems(
        subscriptions: List<Subscription>,
        offers: List<Offer>,
        statuses: List<SubscriptionStatus>,
        type: SubscriptionPeriod.Type
    ): List<PeriodItem> =
        subscriptions.map { subscription ->
            buildPeriodItems(subscription, offers, statuses, type)
        }.flatten()
}
