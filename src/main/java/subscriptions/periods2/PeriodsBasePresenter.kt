/*
 * Shared loading logic for subscription period screens. Subclasses choose the subscription types,
 * and optionally period types and a status filter, which onStart sends to the subscriptions use
 * case for the current account. Results are sorted, passed through the overridable onPeriodsLoaded
 * and then shown.
 */
package subscriptions.periods2

import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.Installation
import session.SchedulerProvider
import subscriptions3.SubscriptionsUseCase

abstract class PeriodsBasePresenter(
    open val view: PeriodsView,
    open val useCases: PeriodsUseCases,
    protected val schedulers: SchedulerProvider,
    protected val accountManager: Installation
) : PeriodsPresenter {

    private val disposables = CompositeDisposable()
    protected abstract val subscriptionTypes: List<Subscription.Type>
    protected open val statusFilter: List<SubscriptionStatus.Status>? = null
    protected open val periodTypes: List<SubscriptionPeriod.Type> = emptyList()

    override fun onStart() {
        // Without an account id no request is made, and the view gets an Unauthenticated error
        // instead.
        accountManager.id?.let {
            // doFinally hides progress after success, error or disposal alike. The sort is stable,
            // so ends of 5, 9, 9 and 7 come out as 9, 9, 7, 5, with equal ends kept in the use
            // case's order.
            useCases.useCases
                .executeAsync(
                    SubscriptionsUseCase.Input(
                        accountId = it,
                        periods = periodTypes,
                        types = subscriptionTypes,
                        noStatus = statusFilter
                    )
                )
                .subscribeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally(view::hideProgress)
                .subscribe(
                    {
                        // most recent validity end first
                        onPeriodsLoaded(it.sortedByDescending { item -> item.origin.validityEnd })
                    },
                    view::showError
                ).addTo(disposables)
        } ?: view.showError(AccountsException.Unauthenticated())
    }

    /**
     * Subclasses can override this to filter the sorted list or act on it before showing it, or
     * instead of showing it.
     */
    open fun onPeriodsLoaded(items: List<PeriodItem>) {
        view.showPeriods(items)
    }

    override fun compositeDisposable() = disposables

}
