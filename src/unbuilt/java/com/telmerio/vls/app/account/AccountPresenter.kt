/*
 * Drives an account screen by reading subscription status from behavior.contract, requesting
 * account data, currency configuration and subscription period through the injected use cases, and
 * pushing each result to the view. Every request observes on the UI scheduler, shows loading when
 * subscribed, and is added to one shared CompositeDisposable. onStart triggers a full loadData,
 * and a lifecycle ON_STOP event is forwarded to onStop.
 */
package com.telmerio.vls.app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import accountscreen.AccountPresenterContract
import app.account4.AccountUseCases
import app.account4.AccountView
import core.AccountManager
import session.SchedulerProvider
import behavior.TripBehavior
import io.reactivex.rxjava3.kotlin.addTo
import accountdata.AccountData
import accountdata.ConfigurationsUseCase
import configuration.CurrencyConfiguration
import subscriptionusecases.SubscriptionUseCases
import subscription.SubscriptionInfo
import java.util.UUID
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    val view: AccountView,
    val useCases: AccountUseCases,
    private val behavior: TripBehavior,
    private val accountManager: AccountManager,
    private val schedulers: SchedulerProvider
) : AccountPresenterContract, LifecycleEventObserver {

    /**
     * All three loaders add their subscriptions here, so disposing it cancels pending requests and
     * their callbacks into the view.
     */
    override val disposables = CompositeDisposable()

    // The currency is enabled only when a CURRENCY configuration exists and is enabled
    private fun applyCurrencyConfiguration(configurations: List<CurrencyConfiguration>) {
        // firstOrNull means that with several CURRENCY entries only the first decides, and an
        // empty list leaves currency disabled.
        val currencyConfiguration = configurations.firstOrNull { it.type == CurrencyConfiguration.Type.CURRENCY }
        view.setCurrencyEnabled(currencyConfiguration != null && currencyConfiguration.isEnabled)
    }

    private fun applyContractData(subscriptionInfo: SubscriptionInfo) {
        view.showPeriod(subscriptionInfo)
    }

    private fun showContractError(e: Throwable) {
        view.showError()
    }

    /**
     * Takes a Disposable only to fit the doOnSubscribe consumer signature.
     */
    private fun showValidationLoading(c: Disposable) {
        view.showLoading()
    }

    private fun hideValidationLoading() {
        view.hideLoading()
    }

    private fun showLoadDataError(e: Throwable) {
        view.showLoadDataError(e)
    }

    private fun showLoadData(c: Disposable) {
        view.showLoading()
    }

    /**
     * Contract is optional; when null the view's contract section is left untouched while status
     * and configuration still render.
     */
    private fun showLoadedData(data: AccountData.Result) {
        view.showAccountStatus(data.accountStatus)
        data.contract?.let { view.showContract(it) }
        view.showConfiguration(data.configuration)
        view.hideLoading()
    }

    override fun onSubscriptionClicked() {
        view.showPaymentPage()
    }

    override fun loadData() {
        // Reset comes first so the subscription banner and the later results are drawn over a
        // clean state.
        view.resetState()

        val hasSubscription = behavior.contract.subscription.isSubscribed

        if (hasSubscription) {
            view.showHasSubscription()
        } else {
            view.showNoSubscription()
        }

        // The cast throws ClassCastException if userId is null or not a String, before any request
        // starts.
        val params = AccountData.Params(
            accountManager.userId as String,
            hasSubscription
        )

        // observeOn only moves the result and error callbacks to the UI scheduler; doOnSubscribe
        // runs on the thread that calls subscribe.
        useCases.loadData.execute(params)
            .observeOn(schedulers.ui())
            .doOnSubscribe(::showLoadData)
            .subscribe(
                ::showLoadedData,
                ::showLoadDataError
            ).addTo(disposables)
    }

    override fun loadCurrencyConfiguration() {
        // Unsubscribed users never query configurations and get currency disabled at once.
        if (behavior.contract.subscription.isSubscribed) {
            useCases.configurations
                .execute(ConfigurationsUseCase.Params(true))
                .observeOn(schedulers.ui())
                .doOnSubscribe(::showValidationLoading)
                .doFinally(::hideValidationLoading)
                .subscribe(
                    ::applyCurrencyConfiguration,
                    { view.setCurrencyEnabled(false) }
                ).addTo(disposables)
        } else {
            view.setCurrencyEnabled(false)
        }
    }

    override fun loadSubscription(uuid: UUID?) {
        // A null uuid shows the generic error without any request.
        if (uuid != null) {
            SubscriptionUseCases.SubscriptionParams(
                accountManager.userId as String,
                uuid
            ).let {
                useCases.subscription
                    .execute(it)
                    .observeOn(schedulers.ui())
                    .doOnSubscribe(::showValidationLoading)
                    .doFinally(::hideValidationLoading)
                    .subscribe(
                        ::applyContractData,
                        ::showContractError
                    ).addTo(disposables)
            }

        } else {
            view.showError()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is handled; every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        // Each start reloads, and loadData resets the view first.
        loadData()
    }
}
