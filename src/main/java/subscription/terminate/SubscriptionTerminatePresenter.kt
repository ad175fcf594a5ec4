/*
 * Configures the shared periods presenter for the termination list by passing its view, use cases,
 * schedulers and installation to PeriodsBasePresenter and overriding the period types,
 * subscription types and status list that the base class declares.
 */
package subscription.terminate

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import subscriptions.periods2.PeriodsBasePresenter
import subscriptions.periods2.PeriodsUseCases
import subscriptions.periods2.PeriodsView
import session.Installation
import session.SchedulerProvider

import javax.inject.Inject

/**
 * Periods presenter for the subscription termination list.
 */
class SubscriptionTerminatePresenter @Inject constructor(
    private val _view: PeriodsView,
    private val _useCases: PeriodsUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : PeriodsBasePresenter(_view, _useCases, schedulers, accountManager) {

    /**
     * The view and use cases are also kept in private fields so that these overrides return the
     * same instances that were handed to the base constructor.
     */
    override val view: PeriodsView get() = _view
    override val useCases: PeriodsUseCases get() = _useCases

    override val periodTypes: List<SubscriptionPeriod.Type> =
        listOf(SubscriptionPeriod.Type.CURRENT, SubscriptionPeriod.Type.FUTURE)

    override val subscriptionTypes: List<Subscription.Type> =
        listOf(Subscription.Type.LT, Subscription.Type.UB, Subscription.Type.PARK, Subscription.Type.BATTERY)

    override val statusFilter: List<SubscriptionStatus.Status> =
        listOf(SubscriptionStatus.Status.CLOSED)
}
