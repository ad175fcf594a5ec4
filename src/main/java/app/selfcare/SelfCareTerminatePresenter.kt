/*
 * Submits a subscription-termination case for the signed-in account and turns the reply into a
 * view result. A reply in error or a failed request shows a failure. A reply carrying a
 * subscription condition passes that condition on, and the battery subscription condition first
 * loads a shop through a second request. Otherwise only the contract from app settings is shown.
 * Every subscription goes into one CompositeDisposable, and ON_STOP calls onStop.
 */
package app.selfcare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class SelfCareTerminatePresenter @Inject constructor(
    val view: SelfCareResultView,
    val useCases: SelfCareUseCases,
    private val behavior: AppSettings,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : SelfCareTerminateView, LifecycleEventObserver {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun submitTerminate(periodItem: PeriodItem, comment: String) {
        // Without an account id nothing is sent, and the view gets an Unauthenticated error
        // instead.
        val accountUuid = accountManager.id ?: run {
            view.showError(AccountsException.Unauthenticated())
            return
        }

        val subscriptionId = periodItem.subscription.id

        // The case carries only the subscription id of the chosen period and the user's comment.
        val selfCareCase = SelfCareCreateCaseSubscriptionTerminate(
            subscriptionId,
            comment
        )

        // executeAsync delivers the result on the main thread, where the view callbacks run.
        useCases.sendSelfCareUseCase().executeAsync(
            SelfCareCaseCreation.Input(
                accountId = accountUuid,
                selfCareCreateCase = selfCareCase
            )
        ).subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showProgress() }
            .subscribe(
                {
                    when {
                        it.isInError -> {
                            view.showFailure()
                        }
                        // containsKey is checked first, so getValue below can't throw for a
                        // missing key; the value must be a String holding the exact name of a
                        // constant, e.g. "BATTERY_SUBSCRIPTION", for valueOf to succeed.
                        it.results.containsKey("subscription_condition_status") -> {
                            val incidentType = it.results.getValue("subscription_condition_status") as String
                            val type = SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType.valueOf(
                                incidentType
                            )
                            // a battery subscription also needs the customer relations shop
                            if (type == SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType.BATTERY_SUBSCRIPTION) {
                                sendWithShop(
                                    incidentType = type
                                );
                            } else {
                                view.showResult(multiContract = behavior.contract, subscriptionCondition = type)
                            }
                        }
                        else -> {
                            view.showResult(multiContract = behavior.contract)
                        }
                    }
                },
                {
                    // Request errors go to showFailure rather than showError, so in this presenter
                    // showError only covers the missing account.
                    view.showFailure()
                }
            ).addTo(disposables)
    }

    /**
     * Second request for the battery case: it calls no progress callback of its own, and a shop
     * load error shows a failure just as a failed case does.
     */
    fun sendWithShop(
        incidentType: SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType
    ) {
        useCases.loadCrcShopUseCase().get()
            .subscribeOn(schedulers.singleScheduler())
            .subscribe(
                {
                    view.showResult(
                        multiContract = behavior.contract,
                        subscriptionCondition = incidentType,
                        shop = it
                    )
                },
                {
                    view.showFailure()
                }
            ).addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is handled; unlike the email presenter, nothing is reloaded on start.
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

}
