/*
 * Drives the transaction detail screen: loadTransaction fetches one transaction for the
 * Installation's account id and then chains an offer lookup and a subscription lookup after it,
 * while downloadProof fetches the proof document. Both show and hide the view's loading state and
 * send results or errors to the view. Both add their streams to one shared CompositeDisposable.
 * Start and stop lifecycle events reach it through onStateChanged once it is registered as a
 * lifecycle observer.
 */
package com.telmerio.vls.app.payments.transaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import queries.DocumentQuery
import queries.OfferQuery
import queries.SubscriptionQuery
import queries.TransactionQuery
import session.Installation
import session.SchedulerProvider
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class TransactionDetailPresenterImpl @Inject constructor(
    val view: TransactionDetailView,
    val useCases: TransactionUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : TransactionDetailPresenter, LifecycleEventObserver {

    /**
     * Holds every stream started by loadTransaction and downloadProof, so disposing it cancels any
     * request still in flight.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun disposables(): CompositeDisposable {
        return compositeDisposable
    }

    /**
     * Reads the subscription id from the first sale only. When that id is missing, the reason is
     * logged, with different warnings for an empty sales list and for a first sale without an id,
     * and null is returned so the subscription lookup is skipped.
     */
    private val Transaction.subscriptionId: UUID?
        get() {
            val subscriptionId = sales.firstOrNull()?.subscriptionId
            if(subscriptionId == null) {
                if(sales.isEmpty()) {
                    Timber.tag("TransactionDetail").w("No sales for transaction ${this@subscriptionId.id}")
                } else {
                    Timber.tag("TransactionDetail").w("No subscription ID for sale ${sales.first().id} of transaction")
                }
            }
            return subscriptionId
        }

    override fun onStart() {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun loadTransaction(transactionId: UUID) {

        // The cast throws before any request starts if the installation id is null or not a UUID.
        val accountId = accountManager.id as UUID
        val input = TransactionQuery.Input(
            accountId = accountId,
            transactionId = transactionId
        )

        // The transaction is shown as soon as it arrives and the offer and subscription are
        // fetched after it; a failure anywhere in the chain, including either later lookup, ends
        // in showLoadingError.
        useCases.transactionUseCase
            .executeAsync(input)
            .subscribeOn(schedulers.singleScheduler())
            .doOnNext { transaction ->
                view.showTransaction(transaction)
            }
            .flatMap { transaction: Transaction ->
                val offerId = transaction.offerId
                // With no offer id there is no offer lookup: a null offer is paired with the
                // transaction so the next step still runs.
                if (offerId != null) {
                    useCases.subscriptionUseCase
                        .executeAsync(OfferQuery.Input(offerId, false))
                        .map {
                            Pair(it, transaction)
                        }
                } else {
                    Observable.just(Pair(null, transaction))
                }
            }
            .flatMap { (offer: Offer?, transaction: Transaction) ->
                val subscriptionId = transaction.subscriptionId
                // With no subscription id the final pair carries the offer and a null
                // subscription; for example, a transaction with an offer id but no sales ends in
                // showOffer(offer, null).
                if (subscriptionId != null) {
                    useCases.paymentUseCase
                        .executeAsync(SubscriptionQuery.Input(accountId, subscriptionId, false))
                        .map {
                            Pair(offer, it)
                        }
                } else {
                    Observable.just(Pair(offer, null))
                }
            }
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe {
                // Loading is shown when the chain is subscribed and hidden in doFinally, which
                // runs after completion, error or disposal alike.
                view.showLoading()
            }.doFinally {
                view.hideLoading()
            }
            .subscribe({ (offer, subscription): Pair<Offer?, Subscription?> ->
                view.showOffer(offer, subscription)
            }, { e: Throwable ->
                view.showLoadingError(e)
            }).addTo(disposables())
    }

    override fun downloadProof(transactionId: UUID) {
        val accountId = accountManager.id as UUID
        useCases.proofUseCase
            .executeAsync(
                DocumentQuery.Input(
                accountId = accountId,
                transactionId = transactionId
            ))
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe {
                view.showLoading()
            }.doFinally {
                view.hideLoading()
            }
            .subscribe({
                // The file name is the transaction id's UUID text followed by .pdf.
                view.saveProofFile(it, "$transactionId.pdf")
            }, {
                view.showError(it)
            }).addTo(disposables())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Only start and stop are forwarded; every other lifecycle event is ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
