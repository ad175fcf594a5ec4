/*
 * Switches auto-renewal on or off for the subscription behind a period. For each updated
 * subscription, it rebuilds that period from it and pairs the period with freshly loaded statuses.
 * flatMapSingle starts one status request for each update emitted.
 */
package subscriptions2

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.api.SubscriptionService
import subscriptions.SubscriptionPeriodUseCase

class SubscriptionItemUseCase @Inject constructor(private val repository: SubscriptionService) : SubscriptionPeriodUseCase {
    override fun execute(input: SubscriptionPeriodUseCase.PeriodRenewalInput): Observable<SubscriptionPeriodUseCase.PeriodRenewalOutput> {

        val subPeriod = input.periodItem

        val subscriptionId = subPeriod.origin.subscriptionId

        return repository.updateAutoRenewal(
            accountId = input.accountId,
            subscriptionId = subscriptionId,
            renew = input.isAutoRenewal
        ).flatMapSingle { sub ->

            val periodItem = subPeriod.copy(
                origin = sub.periods.first {
                    // If the updated subscription no longer has this period id, first throws and
                    // the stream ends in an error.
                    it.id == subPeriod.origin.id
                },
                subscription = sub
            )

            // reload statuses of the updated subscription
            repository.getStatuses(input.accountId, subscriptionId)
                .map {
                    SubscriptionPeriodUseCase.PeriodRenewalOutput(
                        periodItem = periodItem,
                        status = it
                    )
                }
        }
    }

}
