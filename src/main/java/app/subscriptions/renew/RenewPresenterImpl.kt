/*
 * Configures the shared periods presenter for the renew list: past and current periods, LT and
 * PARK subscriptions, and three statuses. Once the base class hands over the loaded periods, it
 * checks the account's alerts before showing them. Without an account id the view gets an
 * unauthenticated error and nothing is shown. With an id, a rejected post-payment alert hides
 * every period.
 */
package app.subscriptions.renew

import io.reactivex.rxjava3.kotlin.addTo
import app.query.AlertsQuery
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider
import subscriptions.periods2.PeriodsBasePresenter

class RenewPresenterImpl @Inject constructor(
    view: RenewView,
    useCases: RenewUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : PeriodsBasePresenter(view, useCases, schedulers, accountManager), RenewPresenter {

    override val view: RenewView = view

    override val useCases: RenewUseCases = useCases

    override val periodTypes = listOf(
            SubscriptionPeriod.Type.PAST,
            SubscriptionPeriod.Type.CURRENT
    )

    override val subscriptionTypes = listOf(
            Subscription.Type.LT,
            Subscription.Type.PARK
    )

    override val statusFilter = listOf(
            SubscriptionStatus.Status.CLOSED,
            SubscriptionStatus.Status.INCOMPLETE_FILE,
            SubscriptionStatus.Status.NOT_VALID_YET
    )

    private class RenewErrorConsumer(private val view: RenewView): Consumer<Throwable> {

        override fun accept(t: Throwable) = view.showError(t)

    }

    /**
     * Receives the loaded periods, but the list that is shown depends on the alerts reply.
     */
    override fun onPeriodsLoaded(items: List<PeriodItem>) {

        val id = accountManager.id

        if (id == null) {

            view.showError(AccountsException.Unauthenticated())

            return
        }

        // doFinally runs on success and on error, so the progress indicator is hidden in both
        // cases. Results arrive on the single scheduler, and the subscription is added to
        // compositeDisposable.
        useCases.alerts.executeAsync(AlertsQuery.Input(id))
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally(view::hideProgress)
                .subscribe({

                    // One matching alert is enough to empty the list. Alerts with statuses [A,
                    // POST_PAYMENT_REJECTED] show zero periods, while an empty alerts list shows
                    // all items.
                    if (it.map(Alert::status).contains(Alert.Status.POST_PAYMENT_REJECTED))
                        view.showPeriods(ArrayList())
                    else
                        view.showPeriods(items)

                }, RenewErrorConsumer(view))
                .addTo(compositeDisposable)

    }
}
