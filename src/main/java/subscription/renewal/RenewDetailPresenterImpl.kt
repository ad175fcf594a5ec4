/*
 * Renews a subscription in two chained steps: first the period update use case runs for the chosen
 * period, and only if it succeeds is a self-care case for auto-renewal created. The view is told
 * when the update is subscribed, when the case request ends either way, and when the update fails.
 * Both subscriptions go into the inherited disposables.
 */
package subscription.renewal

import io.reactivex.rxjava3.kotlin.addTo
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseUpdateAutoRenewal
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import selfcare.subscription.SubscriptionDetailBasePresenter
import session.Installation
import session.SchedulerProvider
import subscriptions.SubscriptionPeriodUseCase

class RenewDetailPresenterImpl @Inject constructor(
    override val view: RenewDetailView,
    override val useCases: RenewDetailUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : SubscriptionDetailBasePresenter(view, useCases, schedulers, accountManager), RenewDetailPresenter  {

    /**
     * Read on each call; the cast throws if the installation id is null or not a UUID.
     */
    private val accountId: UUID
        get() = accountManager.id as UUID

    override fun onPeriodSelected(periodItem: PeriodItem) {

        // The third argument is always false for this screen.
        val request = SubscriptionPeriodUseCase.PeriodRenewalInput(accountId, periodItem, false)
        val observable =
            useCases.updateAutoRenewalUseCase.executeAsync(request).subscribeOn(
                schedulers.singleScheduler
            ).doOnSubscribe {
                view.onRenewStarted()
            }

        observable.subscribe(
            { renewSubscription(periodItem.subscription.id) },
            RenewDetailErrorConsumer(view)
        ).addTo(disposables)
    }

    fun renewSubscription(subscriptionId : UUID) {
        val request = SelfCareCaseCreation.Input(
            accountId,
            SelfCareCreateCaseUpdateAutoRenewal(subscriptionId)
        )

        // Success and failure both end in onRenewFinished; showRenewError is reached only from the
        // period update.
        useCases.loadSubscription.executeAsync(request).subscribeOn(schedulers.singleScheduler).subscribe(
            {
                view.onRenewFinished()
            }, {
                view.onRenewFinished()
            }
        ).addTo(disposables)
    }

    private class RenewDetailErrorConsumer constructor(private val view: RenewDetailView) :
        Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onError(t)
        }
        private fun onError(error: Throwable) {
            view.showRenewError(error)
        }
    }
}
