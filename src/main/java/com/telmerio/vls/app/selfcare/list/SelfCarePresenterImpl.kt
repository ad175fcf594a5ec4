/*
 * Loads transactions and then ongoing trips for the signed-in account and pushes both to the
 * self-care list view. Each list is cached for later redraws. loadTransactions always chains into
 * loadTrips, whether transactions succeed or fail, so each completed load ends in one showData
 * call. All subscriptions join compositeDisposable. Lifecycle START and STOP events are forwarded
 * when the presenter observes a lifecycle.
 */
package com.telmerio.vls.app.selfcare.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import session.Installation
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.invoices.GetInvoiceRegulation
import app.accounts.GetAccount
import io.reactivex.rxjava3.kotlin.addTo

class SelfCarePresenterImpl @Inject constructor(
    val view: SelfCareListView,
    val useCases: SelfCareUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider,
    private val getAccount: GetAccount.Impl
) : SelfCarePresenter, LifecycleEventObserver {

    /**
     * The last loaded lists, empty until a load succeeds; a failure keeps the previous values.
     */
    private var trips: List<TripItem> = listOf()
    private var transactions: List<Transaction> = listOf()

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onStart2() {
        // no-op
    }

    override fun loadTransactions() {
        // Without an account id nothing loads and no loading state is shown.
        accountManager.id?.let {
            useCases.getLoadTransactions().executeAsync(
                GetInvoiceRegulation.Input(it, true)
            )
                .subscribeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showLoading()
                }.subscribe({
                    transactions = it
                    loadTrips()
                }, {
                    // The transaction error is dropped. For example, if transactions fail and
                    // trips load, the view shows the old transactions, the new trips and a null
                    // error.
                    loadTrips()
                }).addTo(compositeDisposable)
        }
    }

    override fun showCachedData() {
        view.showLoading()
        view.showData(transactions, trips, null)
    }

    override fun loadAccount() {
        accountManager.id?.let {
            getAccount.executeAsync(GetAccount.Input(it, false))
                .firstOrError()
                .subscribe(view::showProfile, view::showError)
                .addTo(compositeDisposable)
        }
    }

    private fun loadTrips() {
        useCases.getLoadOngoingTrips().execute()
            .observeOn(schedulers.singleScheduler())
            .subscribe({ bikes ->
                trips = bikes
                view.showData(transactions, trips, null)

            }, { error ->
                view.showData(transactions, trips, error)
            }).addTo(compositeDisposable)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart2()
            }

            Lifecycle.Event.ON_STOP -> {
                onStop()
            }

            else -> {}
        }
    }

}
