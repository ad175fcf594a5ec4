/*
 * Presents the current and future LT subscription periods a user may change, filtering out closed
 * ones. When the base presenter delivers periods, onPeriodsLoaded chooses between an empty list,
 * an error, or the loaded list. The loaded list is shown only after an alert query for the
 * signed-in account, observed on the single scheduler and disposed with the shared composite
 * disposable.
 */
package app.subscriptions.change

import io.reactivex.rxjava3.kotlin.addTo
import app.query.AlertsQuery
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import dates.isAfterOrEqualsNow
import dates.isOnOrAfterNow
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider
import subscriptions.periods2.PeriodsBasePresenter

internal class SubscriptionChangePresenter @Inject constructor(
        override val view: SubscriptionChangeView,
        override val useCases: SubscriptionChangeUseCases,
        schedulers: SchedulerProvider,
        accountManager: Installation
) : PeriodsBasePresenter(view, useCases, schedulers, accountManager), SubscriptionChangeActions {

    override val periodTypes: List<SubscriptionPeriod.Type> = listOf(
            SubscriptionPeriod.Type.CURRENT,
            SubscriptionPeriod.Type.FUTURE
    )

    override val subscriptionTypes: List<Subscription.Type> = listOf(Subscription.Type.LT)

    override val statusFilter: List<SubscriptionStatus.Status> = listOf(SubscriptionStatus.Status.CLOSED)

    override fun onPeriodsLoaded(items: List<PeriodItem>) {
        // if user has a blocked period, don't show the changes
        val blocked = items.isNotEmpty() && items.first().let { item ->
            item.origin.validityStart.isOnOrAfterNow ||
                    item.subscription
                            .periods
                            .firstOrNull { it.validityStart.isAfterOrEqualsNow() } != null
        }
        if (blocked) {
            view.showPeriods(ArrayList())
            return
        }
        val userId = accountManager.id
        if (userId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // A POST_PAYMENT_REJECTED status among the account's alerts hides all periods, otherwise
        // items are shown unchanged. Loading appears on subscribe and hides on finish, errors
        // included.
        useCases.getAlerts()
                .executeAsync(AlertsQuery.Input(accountId = userId))
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe({
                    val status = it.map { alert -> alert.status }
                    if (status.contains(Alert.Status.POST_PAYMENT_REJECTED)) {
                        view.showPeriods(ArrayList())
                    } else {
                        view.showPeriods(items)
                    }
                }, view::showError)
                .addTo(compositeDisposable())
    }
}
