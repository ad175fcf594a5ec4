/*
 * Drives a subscription detail screen. The presenter pushes data into the view and turns user
 * actions into use-case calls. start shows the injected period item, then loads the full
 * subscription on the io scheduler. The load, receipt-download and auto-renew flows are all Rx
 * chains: they show a loading or progress indicator on subscribe, hide it in doFinally, and send
 * failures to the view. Each chain is added to disposables. displayPeriod, showDetails and cancel
 * instead read the subscription synchronously through getSubscription on the loadSubscription use
 * case. onStateChanged calls stop when the lifecycle owner reaches ON_STOP.
 */
package com.telmerio.vls.app.subscriptions.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import cb.SubscriptionInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import qf.DownloadReceipt
import qf.LoadSubscription
import qf.UpdateAutoRenew

/**
 * Subscription Presenter
 *
 * @property view the instance of [SubscriptionView]
 * @property periodItem instance of [SubscriptionInfo]
 * @property useCases instance of [SubscriptionUseCases]
 * @property accountManager instance of [AccountManager]
 * @property schedulers instance of [SchedulerProvider]
 * @property disposables instance of [CompositeDisposable]
 * @constructor
 */
class SubscriptionPresenter @Inject constructor(
    val view: SubscriptionView,
    var periodItem: SubscriptionInfo,
    val useCases: SubscriptionUseCases,
    private val accountManager: AccountManager,
    private val schedulers: SchedulerProvider
) : SubscriptionContract.Presenter, LifecycleEventObserver {

    // -----------------------------------------------------------------------------------------------------------------
    // DATA
    // -----------------------------------------------------------------------------------------------------------------

    override val disposables = CompositeDisposable()

    // -----------------------------------------------------------------------------------------------------------------
    // LIFE CYCLE METHODS
    // -----------------------------------------------------------------------------------------------------------------

    override fun start() {
        view.showPeriod(periodItem)
        // The view already shows the injected item at this point, so the screen has content while
        // the full load runs.
        loadSubscription()
    }

    /**
     * Stops the presenter
     */
    override fun stop() {
        // Delegates to the contract's default stop; this class adds no cleanup of its own.
        super.stop()
    }

    /**
     * On state changed
     *
     * @param source
     * @param event
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is acted on. start is not tied to any lifecycle event, so the caller
            // must invoke it.
            Lifecycle.Event.ON_STOP -> stop()
            else -> {
                // do nothing
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // UTIL METHODS
    // -----------------------------------------------------------------------------------------------------------------

    override fun displayPeriod() {
        val period = useCases.loadSubscription.getSubscription().info
        view.showSubscriptionInfo(period)
    }

    /**
     * Load subscription
     *
     */
    fun loadSubscription() {
        useCases.loadSubscription
            .execute(LoadSubscription.Params(accountManager.userId as String, periodItem))
            .subscribeOn(schedulers.io())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({
                view.showPeriod(it.periodItem)
                // station is nullable, and when it is null showStation is skipped entirely.
                it.station?.let { station -> view.showStation(station, it.periodItem) }
                view.showAutoRenew(it.autoRenew, it.periodItem)
            }, {
                view.showLoadSubscriptionError(it)
            })
            .addTo(disposables)
    }

    /**
     * Download receipt
     *
     */
    override fun downloadReceipt() {
        val userId = accountManager.userId as String
        // The period comes from whatever the loadSubscription use case currently holds, not from
        // periodItem, so the receipt matches the last loaded subscription.
        val period = useCases.loadSubscription.getSubscription()
            .info
        useCases.downloadReceipt
            .execute(DownloadReceipt.Params(userId, period))
            .subscribeOn(schedulers.io())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribe({
                view.showReceipt(it)
            }, {
                view.showErrorDialog(it)
            })
            .addTo(disposables)
    }

    /**
     * Show details
     *
     */
    override fun showDetails() {
        val info = useCases.loadSubscription.getSubscription().info
        // getSubscription is called a second time here, so info and station come from two separate
        // reads of the use case.
        val station = useCases.loadSubscription.getSubscription().station
        view.openDetails(info, station)
    }

    /**
     * Cancel
     *
     */
    override fun cancel() {
        val info = useCases.loadSubscription.getSubscription()
            .info

        view.showCancelDialog(info)
    }

    /**
     * Update auto renew
     *
     * @param autoRenew
     */
    override fun updateAutoRenew(autoRenew: Boolean) {
        // The request is built from periodItem. That field is not reassigned anywhere in this
        // class, so every update sends the item the presenter was constructed with, not
        // it.periodItem from an earlier result.
        useCases.updateAutoRenew
            .execute(UpdateAutoRenew.Params(userId = accountManager.userId as String, info = periodItem, autoRenew = autoRenew))
            .subscribeOn(schedulers.io())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribe({
                view.showPeriod(it.periodItem)
                // Both the period and the switch state are refreshed from the result, so the view
                // reflects what the update returned rather than the requested flag.
                view.showAutoRenew(it.autoRenew, it.periodItem)
            }, {
                view.showErrorDialog(it)
            })
            .addTo(disposables)
    }
}
