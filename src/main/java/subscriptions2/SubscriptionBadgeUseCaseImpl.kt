/*
 * Reloads one subscription period for display. It fetches the subscription and its statuses again,
 * and when the subscription is long- or short-term and the badge is enabled, it fetches the badge
 * too. It then rebuilds the period item from the reloaded subscription. Observable.zip pairs the
 * n-th emission of each source, so one output comes from each full set of emissions. The stream
 * ends once any source completes with nothing left to pair. Each result is stored in output before
 * it is emitted.
 */
package subscriptions2

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.api.OfferApi
import app.api.SubscriptionService
import subscriptions.SubscriptionBadgeUseCase

class SubscriptionBadgeUseCaseImpl @Inject constructor(
    private val repository: SubscriptionService,
    private val offersRepository: OfferApi
) : SubscriptionBadgeUseCase {

    /**
     * Holds the last built output. Reading it before the first zip emission throws, like any unset
     * lateinit.
     */
    override lateinit var output: SubscriptionBadgeUseCase.BadgeOutput

    override fun execute(input: SubscriptionBadgeUseCase.BadgeInput): Observable<SubscriptionBadgeUseCase.BadgeOutput> {

        val subUuid = input.periodItem.origin.subscriptionId

        // The long/short-term check and the badge id come from the input's subscription, not from
        // the reloaded one.
        val subscription = input.periodItem.subscription

        // When either condition fails, no badge is requested and the output carries a null badge.
        return if (subscription.isLongOrShortTerm() && input.isBadgeEnabled) {

            // reload subscription, statuses and badge
            Observable.zip(
                repository.get(input.accountId, subUuid),                       // reload sub item
                repository.getStatuses(input.accountId, subUuid).toObservable(),       // reload statuses
                offersRepository.getBadge(subscription.badgeId),                // get badge
            )
            { sub, statuses, badge ->

                val periodItem = input.periodItem.copy(
                    origin = sub.periods.first {
                        // The period is found again by its id in the reloaded subscription. If it
                        // is gone, first throws, and zip delivers the throw to subscribers as an
                        // error.
                        it.id == input.periodItem.origin.id
                    },
                    subscription = sub
                )

                output = SubscriptionBadgeUseCase.BadgeOutput(
                    periodItem = periodItem,
                    status = statuses,
                    badge = badge
                )

                output
            }

        } else {


            // reload subscription and statuses
            Observable.zip(
                repository.get(input.accountId, subUuid),               // reload item info
                repository.getStatuses(input.accountId, subUuid).toObservable()
            ) { sub, status ->
                val periodItem = input.periodItem.copy(
                    origin = sub.periods.first {
                        it.id == input.periodItem.origin.id
                    },
                    subscription = sub)

                output = SubscriptionBadgeUseCase.BadgeOutput(
                    periodItem = periodItem,
                    status = status,
                    badge = null
                )

                output
            }
        }
    }
}
