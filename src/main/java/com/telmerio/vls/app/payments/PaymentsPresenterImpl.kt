/*
 * Presents the account balance and the transaction list. onStart2 starts two independent RxJava
 * loads, each keyed by the installation id, and routes their loading, success and error states to
 * PaymentsView. Both subscriptions go into one CompositeDisposable exposed as compositeDisposable,
 * and the presenter observes lifecycle events so that ON_STOP reaches onStop.
 */
package com.telmerio.vls.app.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.invoices.GetAccount
import app.invoices.GetInvoices
import session.Installation
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class PaymentsPresenterImpl @Inject constructor(
        val view: PaymentsView,
        val useCases: PaymentsDataSource,
        private val accountManager: Installation,
        private val schedulers: SchedulerProvider
) : PaymentsPresenter, LifecycleEventObserver {

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is acted on; every other lifecycle event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private fun loadBalance() {
        val input =
                GetAccount.Input(accountManager.id as UUID)
        val disposable = useCases.getBalance().executeAsync(input)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showBalanceLoading()
                }
                .subscribe({
                    view.showBalance(it)
                }, {
                    view.showBalanceError(it)
                })
        disposable.addTo(compositeDisposable)
    }

    private fun loadPayments() {
        val input =
                GetInvoices.Input(accountManager.id as UUID, false)
        val disposable = useCases.getTransactions().executeAsync(input)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showTransactionsLoading()
                }
                .subscribe({
                    view.showTransactions(it)
                }, {
                    view.showTransactionsError(it)
                })
        disposable.addTo(compositeDisposable)
    }

    override fun onStart2() {
        // The two loads are not chained, so their results may arrive in either order and a failure
        // in one does not stop the other.
        loadBalance()
        loadPayments()
    }
}
