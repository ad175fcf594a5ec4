/*
 * Subscription change presenter whose behaviour comes entirely from
 * SubscriptionDetailBasePresenter. It narrows view and useCases to the subscription change types
 * and passes schedulers and the Installation straight through.
 */
package app.subscriptionchange

import javax.inject.Inject
import selfcare.subscription.SubscriptionDetailBasePresenter
import session.Installation
import session.SchedulerProvider

internal class SubscriptionChangePresenterImpl @Inject constructor(
    override val view: SubscriptionChangeView,
    override val useCases: SubscriptionChangeUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : SubscriptionChangePresenter, SubscriptionDetailBasePresenter(view, useCases, schedulers, accountManager)
