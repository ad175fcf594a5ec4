/*
 * Builds the current period item of a subscription. It fetches the subscription, takes its first
 * period, fetches that period's offer, and maps the three into a CURRENT PeriodItem, which is also
 * kept in latestPeriodItem.
 */
package app.trips3

import app.api.OfferApi
import app.api.SubscriptionService
import app.mapping.PeriodItemMapper
import app.usecase.SubscriptionPeriodsUseCase.Input as SubscriptionPeriodsInput
import app.usecase.SubscriptionPeriodsUseCase
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SubscriptionPeriodLoader @Inject constructor(
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferApi
) : SubscriptionPeriodsUseCase {

    override fun execute(param: SubscriptionPeriodsInput): Observable<PeriodItem> {
        return subscriptionsRepository
            .get(param.accountId, param.subscriptionId, false)
            .flatMap { subscription ->
                val period = subscription.periods.first()
                offersRepository
                    .getOffer(period.offerId, false)
                    .map {
                        // No statuses are passed, so the item carries none.
                        PeriodItemMapper.createPeriodItem(
                            model = period,
                            subscription = subscription,
                            statuses = emptyList(),
                            offer = it,
                            type = SubscriptionPeriod.Type.CURRENT
                        )
                    }
            }
            .doOnNext { latestPeriodItem = it }
    }

    /**
     * Set only by emissions of execute's stream, so reading it before the first emission throws.
     */
    lateinit var latestPeriodItem: PeriodItem
}
