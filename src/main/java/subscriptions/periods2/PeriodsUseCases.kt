/*
 * Exposes the subscriptions use case that PeriodsBasePresenter runs in onStart.
 */
package subscriptions.periods2

import subscriptions3.SubscriptionsUseCase

interface PeriodsUseCases {

    val useCases: SubscriptionsUseCase
}
