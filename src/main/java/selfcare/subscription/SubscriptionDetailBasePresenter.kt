/*
 * Requests the selectable statuses of a period for the signed-in account and reports loading, the
 * result and failures to the view. bindPeriod checks the account first. It then subscribes to the
 * changePeriod use case on the single scheduler and keeps that subscription in the shared
 * disposables.
 */
package selfcare.subscription

import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.Installation
import session.SchedulerProvider
import subscriptions.SubscriptionBadgeUseCase

/**
 * Loads the selectable statuses of a subscription period and shows them on the view.
 *
 * @property schedulers The scheduler provider used to observe the results
 */
open class SubscriptionDetailBasePresenter(
    open val view: SubscriptionDetailView,
    open val useCases: SubscriptionUseCases,
    protected val schedulers: SchedulerProvider,
    protected val accountManager: Installation
): SubscriptionDetailPresenter {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun bindPeriod(periodItem: PeriodItem) {
        // Without an account id, the view gets an Unauthenticated error, no request is made and
        // loading is never shown.
        val accountId = accountManager.id ?: run {
            view.showError(AccountsException.Unauthenticated())
            return
        }

        useCases.changePeriod.execute(SubscriptionBadgeUseCase.BadgeInput(accountId, periodItem, false))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // Runs after success, error or disposal, so progress is hidden in every case where
                // showLoading ran.
                view.hideProgress()
            }.subscribe(
                { res -> view.showPeriod(res.status, res.periodItem) },
                ViewErrorConsumer(view)
            )
            .addTo(disposables)
    }

    /**
     * Passes every stream failure to the view's showError.
     */
    private class ViewErrorConsumer(private val view: SubscriptionDetailView) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            view.showError(error)
        }

    }
}
