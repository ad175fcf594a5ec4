/*
 * Drives the subscribe screen. onStart shows the offer, preselects the badge and calls
 * subscribe(). subscribe() builds the request, loads it through loadData on the single scheduler
 * and reports the result or the error to the view. startPayment and isPaymentRequired read
 * loadData.output, so they assume a load has already completed. Each subscription joins
 * disposables, and an ON_STOP event calls onStop.
 */
package com.telmerio.vls.app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.offers.OffersException
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import app.offers2.OfferSelection
import session.Installation
import session.SchedulerProvider
import app.subscribe2.SubscribeUseCase
import javax.inject.Named

class SubscribePresenterImpl @Inject constructor(
    val view: SubscribeView,
    override val useCases: SubscribeUseCases,
    val userChoices: OfferSelection,
    override val offer: Offer,
    @Named("intentPeriod") val period: PeriodItem?,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : SubscribePresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    fun buildRequest(): SubscribeUseCase.Input {
        // A null or non-UUID id throws here. Called from fromCallable, that error reaches the
        // subscribe() error handler and then showError.
        val accountId = accountManager.id as UUID
        // period may be null; it is passed through to the input unchanged.
        return period
            .let { SubscribeUseCase.Input(
                accountId,
                offer,
                it,
                action,
                userChoices
        ) }
    }

    override fun onStart() {
        view.showSubscription(offer, period)
        // Only RuntimeException is caught. The failure is shown, but subscribe() still runs.
        try {
            userChoices.selectBadge(offer, period)
        } catch (e: RuntimeException) {
            view.showError(e)
        }
        subscribe()
    }

    override val compositeDisposable: CompositeDisposable get() = disposables

    override fun subscribe() {
        // buildRequest runs inside fromCallable, so its failures go to the error callback instead
        // of escaping subscribe().
        val disposable = Observable.fromCallable { buildRequest() }
            .flatMap { useCases.loadData.executeAsync(it) }
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                { response ->
                    userChoices.selectBadge(response.offer, period)
                    view.showOffer(useCases.loadPackage.offer)
                    view.showPaymentResult(response)
                },
                {
                    // Two known failures get dedicated screens; everything else, including a
                    // failing buildRequest, ends in showError.
                    when (it) {
                        is AccountsException.NotCompleted -> {
                            view.showAccountIncomplete()
                        }
                        is OffersException.NotEligible -> {
                            view.showNotEligible()
                        }
                        else -> view.showError(it)
                    }
                }
            )
        // Each call adds one more subscription, so repeated subscribe() calls pile up until the
        // composite is cleared.
        disposable.addTo(compositeDisposable)
    }

    override fun startPayment() {
        // Uses the output stored by the last load rather than issuing a new request.
        view.showPaymentRequest(useCases.loadData.output)
    }

    override fun isPaymentRequired(): Boolean {
        // For example, a BATTERY offer needs payment even with no supplements. A non-battery offer
        // with selected false and no supplement deliveries returns false.
        val batteryOrSelected = useCases.loadData.output.offer.type == Offer.Type.BATTERY
                || userChoices.selected
        return userChoices.hasSupplementWithDeliveries() || batteryOrSelected
    }

    /**
     * Only ON_STOP is handled; all other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // clean up pending effects
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
