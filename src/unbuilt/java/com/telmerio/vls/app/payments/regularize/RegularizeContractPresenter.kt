/*
 * Loads the account on start and then opens either a credit dialog or a payment dialog, depending
 * on whether the account has credit. `regularize` sends a transaction for regularization with the
 * stored token, and shows either an auth error or success. Both streams observe on the io
 * scheduler, and their subscriptions are added to `disposables`. The lifecycle ON_STOP event calls
 * `onDestroy`.
 */
package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.AccountManager
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import errors.AuthError
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import regularization.RegularizeTransaction
import regularizationmodel.RegularizationResult
import javax.inject.Inject

class RegularizeContractPresenter @Inject constructor(val view: RegularizeView,
                                              val useCases: RegularizeUseCases,
                                              private val accountManager: AccountManager,
                                              private val schedulers: SchedulerProvider)
    : RegularizeContract, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    private fun onAccountSubscribe(d: Disposable) {
        view.showLoading()
    }

    private fun onAccountLoaded(account: Account) {
        view.showAccount(account)

        // An account with available credit gets the credit dialog; any other account gets the
        // payment dialog.
        if(account.isCreditAvailable())
            view.showCreditDialog()
        else
            view.showPaymentDialog()
    }

    private fun onAccountError(e: Throwable) {
        view.showErrorDialog(e)
    }

    private fun onRegularizeSubscribe(d: Disposable) {
        view.showRegularizeLoading()
    }

    private fun onRegularizeTerminate() {
        view.hideRegularizeLoading()
    }

    private fun onRegularizeResult(result: RegularizationResult) {
        // A result flagged as an auth error is turned into an AuthError built from its errorType.
        // Every other result counts as a successful regularization.
        if(result.authError()) {
            val error = AuthError(result.errorType)
            view.showAuthError(error)
        }
        else {
            view.showRegularizeSuccess()
        }
    }

    private fun onRegularizeError(e: Throwable) {
        view.showErrorDialog(e)
    }

    private fun loadAccount() {
        // The cast needs a stored non-null String token; otherwise it throws before any request is
        // built.
        val token = accountManager.getToken() as String

        val request = GetAccount.Params(token)

        useCases.getAccount
            .execute(request)
            .observeOn(schedulers.io())
            .doOnSubscribe(::onAccountSubscribe)
            .subscribe(::onAccountLoaded, ::onAccountError)
            .addTo(disposables)
    }

    override fun onStart() {
        loadAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            // Stopping the lifecycle owner goes straight to onDestroy, which here only delegates
            // to the interface's own onDestroy.
            Lifecycle.Event.ON_STOP -> onDestroy()
            else -> {}
        }
    }

    override fun regularize(transaction: Transaction) {
        val token = accountManager.getToken() as String

        // The motif sent with every regularization is the fixed string
        // "CREDIT_REGULARIZATION_MOTIF".
        val request = RegularizeTransaction.Params(token, "CREDIT_REGULARIZATION_MOTIF", transaction)

        // doFinally runs after success, error or disposal, so the regularize loading is hidden in
        // each of those cases.
        useCases.regularizeTransaction
            .execute(request)
            .observeOn(schedulers.io())
            .doOnSubscribe(::onRegularizeSubscribe)
            .doFinally(::onRegularizeTerminate)
            .subscribe(::onRegularizeResult, ::onRegularizeError)
            .addTo(disposables)
    }
}
