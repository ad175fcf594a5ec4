/*
 * Presenter for the subscription details screen. Each user action either reads the current output
 * of the details use case and hands it to the view, or starts an Rx request. A request's result is
 * observed on the single scheduler and passed to the view, and its errors go to a small consumer
 * class. Every subscription goes into one CompositeDisposable, which is cleared when the lifecycle
 * reaches ON_STOP.
 */
package com.telmerio.vls.app.subscriptions.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.report.ReportDocument
import session.Installation
import session.SchedulerProvider
import subscriptions.PeriodInvoiceUseCase
import subscriptions.SubscriptionBadgeUseCase
import subscriptions.SubscriptionPeriodUseCase
import java.util.UUID
import javax.inject.Inject

class SubscriptionDetailsPresenterImpl @Inject constructor(
    val view: SubscriptionDetailsView,
    val periodItem: PeriodItem,
    val useCases: SubscriptionUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : SubscriptionDetailsPresenter, LifecycleEventObserver {

    /**
     * clear() rather than dispose() keeps the composite usable, so requests started after the
     * screen returns are still tracked.
     */
    override val disposables = CompositeDisposable()

    /**
     * Read again on every access, and the cast throws if the installation id is not a UUID.
     */
    private val userId: UUID
        get() = accountManager.id as UUID

    // Pending requests are dropped once the screen stops.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Disposing pending requests runs their doOnDispose hooks, so any visible loading
            // indicator is hidden as the screen stops.
            Lifecycle.Event.ON_STOP -> disposables.clear()
            else -> Unit
        }
    }

    override fun onBadgeClicked() {
        // Both values come from the details use case's output rather than from the injected
        // periodItem, and the badge passed on may be null.
        val item = useCases.loadSubscriptionDetails.output.periodItem
        val badge = useCases.loadSubscriptionDetails.output.badge
        view.showBadgeDetails(item, badge)
    }

    override fun onRenewalClicked() {
        view.showRenewal(useCases.loadSubscriptionDetails.output.periodItem)
    }

    /**
     * The request carries the injected periodItem, not the one in the details use case's output.
     */
    override fun onAutoRenewChanged(autoRenew: Boolean) {
        useCases
            .updateAutoRenewal
            .executeAsync(
                input = SubscriptionPeriodUseCase.PeriodRenewalInput(
                    accountId = userId,
                    periodItem = periodItem,
                    isAutoRenewal = autoRenew
                )
            )
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showProgress() }
            .doOnDispose { view.hideProgress() }
            .subscribe({
                // The returned period replaces the displayed one, then its statuses are redrawn
                // against it.
                view.showPeriod(it.periodItem)
                view.showStatuses(it.status, it.periodItem)
            }, ErrorConsumer(view))
            .addTo(disposables)
    }

    override fun onCancelClicked() {
        view.showCancelDialog(useCases.loadSubscriptionDetails.output.periodItem)
    }

    override fun onRenewClicked() {
        // origin supplies the subscription and period ids for the receipt request.
        val period = useCases.loadSubscriptionDetails.output.periodItem.origin

        useCases
            .downloadReceipt
            .executeAsync(
                input = PeriodInvoiceUseCase.PeriodInput(
                    accountIdentifier = userId,
                    subscriptionId = period.subscriptionId,
                    periodId = period.id
                )
            )
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showProgress() }
            .doOnDispose { view.hideProgress() }
            .subscribe(
                OutputConsumer(view),
                RenewErrorConsumer(view)
            )
            .addTo(disposables)
    }

    override fun onRefresh() {
        // Shows the injected period at once, so the screen has content while fresh details load.
        view.showPeriod(periodItem)
        loadSubscription()
    }

    private class OutputConsumer(private val view: SubscriptionDetailsView) :
        Consumer<ReportDocument> {
        override fun accept(output: ReportDocument) {
            view.showRenewalResult(output)
        }
    }

    private class ErrorConsumer(private val view: SubscriptionDetailsView) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.showErrorMessage(throwable)
        }
    }

    private class RenewErrorConsumer(private val view: SubscriptionDetailsView) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.showErrorMessage(throwable)
        }
    }

    /**
     * Used only by loadSubscription, so load failures reach showLoadFailure, while the action
     * consumers above call showErrorMessage.
     */
    private class FailureConsumer(private val view: SubscriptionDetailsView) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.showLoadFailure(throwable)
        }
    }

    /**
     * Loads details for the injected period and updates the view. Progress here uses the
     * details-loading indicator, separate from the progress shown for user actions.
     */
    fun loadSubscription() {
        useCases
            .loadSubscriptionDetails
            .executeAsync(input = SubscriptionBadgeUseCase.BadgeInput(userId, periodItem))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showDetailsLoading() }
            .doOnDispose { view.hideDetailsLoading() }
            .subscribe({
                view.showPeriod(it.periodItem)
                val badge = it.badge
                // A badge is optional, but statuses are shown in either case.
                if (badge != null) {
                    view.showBadge(badge, it.periodItem)
                }
                view.showStatuses(it.status, it.periodItem)
            }, FailureConsumer(view))
            .addTo(disposables)
    }
}
