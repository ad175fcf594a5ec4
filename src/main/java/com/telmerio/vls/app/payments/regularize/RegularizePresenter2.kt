/*
 * Presenter for the payment regularization screen. On start it loads the account and, if the
 * account is complete, moves the view to the payment step. Regularizing a transaction can then
 * file a self-care case whose resolution reports whether the regularization failed. Every request
 * is observed on the single scheduler, shows loading when subscribed and hides progress when it
 * ends. All subscriptions go into one bag that callers reach through compositeDisposable().
 */
package com.telmerio.vls.app.payments.regularize

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.GetAccount
import io.reactivex.rxjava3.kotlin.addTo
import app.payment.process.ProcessUseCase
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseRegularizePayment
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import java.util.UUID
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import session.Installation
import session.SchedulerProvider

class RegularizePresenter2 @Inject constructor(
    val view: RegularizeView,
    val useCases: RegularizeUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : RegularizePresenter, LifecycleEventObserver {

    /**
     * Every subscription is added here and exposed through compositeDisposable(), so they are all
     * released together.
     */
    private val disposables = DisposableBag()

    private fun loadAccount() {
        // The `as UUID` cast throws if the installation id is not a UUID; every request in this
        // class repeats that cast.
        useCases.accountUseCase.executeAsync(GetAccount.Input(accountManager.id as UUID))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({
                view.onAccountLoaded(it)
                // An incomplete account leaves the user on an error instead of the payment step,
                // but the view is notified of the account either way.
                if (it.isCompleted) {
                    view.showPayment()
                } else {
                    view.showAccountError()
                }
            }, {
                view.showError(it)
            }).addTo(disposables)
    }

    override fun regularize(transaction: Transaction, settlePayment: Boolean) {
        // The request sends the account id, a fixed motif string and the transaction to be
        // regularized.
        useCases.regularizeTransactionUseCase
            .executeAsync(ProcessUseCase.Input(accountManager.id as UUID, "CREDIT_REGULARIZATION_MOTIF", transaction))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({
                // Read once so both the view branch and the settlement resolution agree on the
                // outcome.
                val isInError = it.isInError
                if (isInError) {
                    view.showRegularizationError(Error(it.errorCode))
                } else {
                    view.showDoneStep()
                }
                // Optionally follow up with a settlement case reporting the outcome
                if (settlePayment) this.settlePayment(isInError)
            },
                {
                    view.showError(it)
                    // A failed request counts as a failed regularization, so any settlement case
                    // is filed as KO.
                    if (settlePayment) this.settlePayment(true)
                }).addTo(disposables)
    }

    /**
     * The account load starts on every onStart call, so repeated starts issue repeated requests
     * into the same bag.
     */
    override fun onStart() {
        loadAccount()
    }

    fun settlePayment(hasFailed: Boolean) {
        // For example, hasFailed = true files SETTLE_PAYMENT_KO and false files SETTLE_PAYMENT.
        val resolution = if (hasFailed) SelfCareCreateCase.Resolution.SETTLE_PAYMENT_KO else SelfCareCreateCase.Resolution.SETTLE_PAYMENT
        useCases.sendSelfCareUseCase
            .executeAsync(
                SelfCareCaseCreation.Input(
                    accountId = accountManager.id as UUID,
                    selfCareCreateCase = SelfCareCreateCaseRegularizePayment(
                        resolution = resolution
                    )
                )
            )
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({
                // A successful case creation is silent; only an error code or a thrown failure
                // reaches the view.
                if (it.isInError) {
                    view.showError(Error(it.errorCode))
                }
            },
                {
                    view.showError(it)
                }).addTo(disposables)
    }

    override fun compositeDisposable(): DisposableBag = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is acted on; every other lifecycle event is ignored.
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
