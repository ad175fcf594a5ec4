/*
 * Drives the account screen. Most operations read the signed-in email and id from Installation,
 * start one use case from AccountUseCases, observe the result on schedulers.singleScheduler and
 * report loading, data and errors to AccountView. Every subscription is added to the shared
 * disposables, which compositeDisposable exposes. onStart reloads the account, and the lifecycle
 * callback forwards only ON_STOP to onStop. Once device unregistration starts, it ends in a local
 * sign-out whether the use case succeeds, fails or is disposed.
 */
package app.account4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.GetConfigurations
import app.accounts.GetDashboard
import app.accounts.UnsubscribeAccount
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import app.session.TokenRefreshUseCase
import app.usecase.SubscriptionPeriodsUseCase
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import device.Device
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class AccountPresenterImpl @Inject constructor(
    val view: AccountView,
    val useCases: AccountUseCases,
    private val behavior: AppSettings,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : AccountPresenter, LifecycleEventObserver {

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun onStart() {
        loadAccount()
    }

    override fun loadAccount() {
        // Clearing comes first, so the contract or no-contract choice and any new data are applied
        // to an empty screen.
        view.resetContent()

        // The flag is read once and used twice: to pick the contract section and as the last field
        // of GetDashboard.Input. This keeps the view and the request in agreement.
        val rewardsEnabled = behavior.contract.features().isRewardsEnabled()
        if (rewardsEnabled) {
            view.showContract()
        } else {
            view.showNoContract()
        }

        // Without a tag or id no request starts and a load error is shown instead.
        val tag = accountManager.email
        val id = accountManager.id
        if (tag == null || id == null) {
            view.showLoadError(AccountsException.Unauthenticated())
            return
        }
        useCases
            .loadData
            .executeAsync(
                GetDashboard.Input(
                    tag,
                    id,
                    rewardsEnabled
                )
            )
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer {
                    view.showAlerts(it.alerts)
                    // lastReward is optional, so showReward is called only when it is non-null.
                    // Alerts are passed on as they are, because showAlerts accepts null.
                    it.lastReward?.let(view::showReward)
                    view.showAccount(it.account)
                    // Progress is hidden here on success. Failures go to ErrorConsumer, which
                    // hides it too and calls showLoadError.
                    view.hideProgress()
                },
                ErrorConsumer(view)
            ).addTo(disposables)
    }

    /**
     * Only the id is required here. A missing id is reported through showError rather than
     * showLoadError, and no request is made.
     */
    override fun unsubscribeAccount() {
        val id = accountManager.id
        if (id == null) {
            view.showError(AccountsException.Unauthenticated())
        } else {
            useCases.unsubscribeAccount
                .executeAsync(
                    UnsubscribeAccount
                        .Input(
                            id,
                            cameFromSelfCare = false
                        )
                )
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(
                    io.reactivex.rxjava3.functions.Action { view.showUnsubscribed() },
                    ShowErrorConsumer(view)
                )
                .addTo(disposables)
        }
    }

    /**
     * With a null subscriptionId, let is skipped and the elvis branch shows the subscription error
     * without any request. With a non-null id, the let block returns the non-null result of addTo,
     * so the elvis branch never runs.
     */
    override fun loadSubscription(subscriptionId: UUID?) {
        subscriptionId?.let {
            useCases.loadSubscription
                .executeAsync(
                    SubscriptionPeriodsUseCase.Input(
                        accountManager.id as UUID,
                        subscriptionId
                    )
                )
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(
                    { view.showPeriod(it) },
                    { view.showSubscriptionError() }
                ).addTo(disposables)
        } ?: view.showSubscriptionError()
    }

    /**
     * The currency becomes visible only when rewards are enabled and a CURRENCY configuration is
     * returned with enable equal to true. A disabled rewards feature, a missing entry, a non-true
     * flag or a failed request all result in setCurrencyVisible(false).
     */
    override fun loadCurrency() {
        if (behavior.contract.features().isRewardsEnabled()) {
            useCases.configurationsReward
                .executeAsync(
                    GetConfigurations
                        .Input(true)
                )
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(
                    { list ->
                        val currency = list.firstOrNull { it.name == Configuration.Name.CURRENCY }
                        // Comparing with == true covers the case where firstOrNull found no
                        // CURRENCY entry and currency is null.
                        if (currency?.enable == true) {
                            view.setCurrencyVisible(true)
                        } else {
                            view.setCurrencyVisible(false)
                        }
                    },
                    { view.setCurrencyVisible(false) }
                )
                .addTo(disposables)
        } else {
            view.setCurrencyVisible(false)
        }
    }

    /**
     * Both the email and the id are needed. If either is missing, the user is sent straight to
     * login, without unregistering or clearing local data.
     */
    override fun unregisterDevice() {
        val tag = accountManager.email
        val id = accountManager.id
        if (tag != null && id != null) {
            useCases.unregisterDevice
                .executeAsync(TokenRefreshUseCase.Input(id))
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showUnregistering() }
                .doFinally { signOut(tag) }
                .subscribe(
                    IgnoreResultConsumer.instance,
                    IgnoreErrorConsumer.instance
                )
                .addTo(disposables)
        } else {
            view.showLogin()
        }
    }

    /**
     * Only ON_STOP is handled; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * Local data is cleared before the account is removed, and the login screen is shown last,
     * after the signed-out message.
     */
    private fun signOut(email: String) {
        clearLocalData()
        // Removes the signed-out account (removeAccount) after clearLocalData.
        accountManager.removeAccount(email)
        view.showSignedOut()
        view.showLogin()
    }

    private fun clearLocalData() {
        view.clearAccountData()
        useCases.clearGpsLocation.get()
    }

    /**
     * A stateless no-op: the private constructor allows only the shared instance. It lets
     * unregisterDevice discard the Device result.
     */
    private class IgnoreResultConsumer private constructor() : io.reactivex.rxjava3.functions.Consumer<Device> {
        override fun accept(t: Device) {
            // ignored
        }

        companion object {
            val instance = IgnoreResultConsumer()
        }

    }

    /**
     * Same pattern for errors: unregistering failures are swallowed, because doFinally still signs
     * the user out.
     */
    private class IgnoreErrorConsumer private constructor() : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // ignored
        }

        companion object {
            val instance = IgnoreErrorConsumer()
        }

    }

    /**
     * Used only by loadAccount, which has no doFinally. This consumer must therefore hide progress
     * itself before reporting the load error.
     */
    private class ErrorConsumer(val view: AccountView) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.hideProgress()
            view.showLoadError(t)
        }
    }

    /**
     * Reports the error without touching progress, because the unsubscribe chain's doFinally
     * already hides it.
     */
    private class ShowErrorConsumer(val view: AccountView) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showError(t)
        }
    }
}
