/*
 * Presents the FAQ screen: on start it loads FAQ data for the optional trip, transaction and park
 * through the use case and passes the result or any error to the view. It also handles contact
 * requests: mail carries data drawn from whichever context object is present, and phone requests
 * dial numbers from the contract's support settings. The loading subscription goes into a
 * CompositeDisposable that compositeDisposable() exposes, and a lifecycle ON_STOP event calls
 * onStop.
 */
package com.telmerio.vls.app.faqs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import app.faq.FaqUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.SchedulerProvider
import javax.inject.Named
import com.telmerio.vls.app.faqs.MailDataMapper as FaqMailDataMapper

class FaqsPresenterImpl @Inject constructor (
    val view: FaqsView,
    val useCases: FaqsDataProvider,
    private val schedulers: SchedulerProvider,
    private val trip: Trip?,
    private val transaction: Transaction?,
    private val park: Park?,
    @Named("faqsPeriodItem") private val periodItem: PeriodItem?,
    private val badge: Badge?,
    @Named("tripStartStationName") private val startStationName: String?,
    @Named("tripEndStationName") private val endStationName: String?,
    private val behavior: AppSettings
) : FaqsPresenter, LifecycleEventObserver {

    /**
     * Holds the FAQ loading subscription made in loadFaqs; compositeDisposable() returns this same
     * instance.
     */
    private val disposables = CompositeDisposable()

    override fun onMailRequested() {
        // Checked in priority order: a period item beats a trip, a trip beats a transaction, and a
        // transaction beats a park. With both trip and park set, the mail carries trip data. With
        // none set, openMail receives null.
        val data = when {
            periodItem != null -> FaqMailDataMapper.toSubscriptionMailData(periodItem, badge)
            trip != null -> FaqMailDataMapper.toTripMailData(trip, startStationName, endStationName)
            transaction != null -> FaqMailDataMapper.toTransactionMailData(transaction)
            park != null -> FaqMailDataMapper.toParkMailData(park)
            else -> null
        }

        view.openMail(data)
    }

    override fun onCallRequested() {
        // Dials only when the support settings hold a number; a null number makes the request do
        // nothing.
        val phone = behavior.contract.support().phoneNumber()
        if (phone != null) {
            view.dialPhone(phone)
        }
    }

    override fun onChatRequested() {
        view.openChat()
    }

    override fun onHandicapCallRequested() {
        // Same rule as onCallRequested, but for the handicap number, which goes to
        // dialHandicapPhone.
        val phone = behavior.contract.support().handicapPhoneNumber()
        if (phone != null) {
            view.dialHandicapPhone(phone)
        }
    }

    override fun onStart() {
        loadFaqs()
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    fun loadFaqs() {
        // Only trip, transaction and park are passed to the use case; the period item and badge
        // are used only for mail. Loading shows on subscribe and hides after a success. An error
        // goes only to the view's showError.
        addTo(useCases.loadFaqsData.execute(FaqUseCase.Input(trip, transaction, park))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                {
                    view.showFaqs(it)
                    view.hideLoading()
                },
                ErrorConsumer(view)
            ), compositeDisposable())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event except ON_STOP is ignored.
        when(event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> { }
        }
    }

    /**
     * Passes stream errors to the view as the subscribe error handler.
     */
    private class ErrorConsumer(
        private val view: FaqsView
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)

        private fun onError(throwable: Throwable) = view.showError(throwable)
    }
}

// The contract's customer service settings, under the names this presenter reads them by.

private fun contract.Contract.support(): app.contract2.AppConfig = settings

/**
 * Reads phone1; a null here is what makes onCallRequested skip dialing.
 */
private fun app.contract2.AppConfig.phoneNumber(): String? = phone1

/**
 * Reads deaf; a null here makes onHandicapCallRequested skip dialing.
 */
private fun app.contract2.AppConfig.handicapPhoneNumber(): String? = deaf

/**
 * Wraps RxKotlin's addTo extension so that loadFaqs can pass the disposable and its container as
 * plain arguments.
 */
private fun addTo(disposable: io.reactivex.rxjava3.disposables.Disposable, disposables: CompositeDisposable) = disposable.addTo(disposables)
