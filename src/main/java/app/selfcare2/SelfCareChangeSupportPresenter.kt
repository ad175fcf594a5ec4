package app.selfcare2

import javax.inject.Inject
import selfcare.subscription.SubscriptionDetailBasePresenter
import selfcare.subscription.SubscriptionDetailView
import selfcare.subscription.SubscriptionUseCases
import session.Installation
import session.SchedulerProvider

/**
 * Presenter implementation for the subscription detail screen.
 * Manages the subscription display logic and user interactions.
 *
 * @property view View implementation that displays subscription details
 * @property useCases Use case provider for subscription operations
 * @param schedulers Provider for thread scheduling
 * @param accountManager Provider for user account information
 */
class SelfCareChangeSupportPresenter @Inject constructor(
    override val view: SubscriptionDetailView,
    override val useCases: SubscriptionUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : SubscriptionDetailBasePresenter(view, useCases, schedulers, accountManager) {

    /**
     * Returns the same view instance that the constructor also passes to the base presenter, so
     * both refer to one view.
     */
    fun getDetailView(): SubscriptionDetailView {
        return view
    }
}
