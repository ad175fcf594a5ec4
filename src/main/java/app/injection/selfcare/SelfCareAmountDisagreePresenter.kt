/*
 * Presenter for the amount-disagree screen that turns view requests into use-case calls and
 * reports results back to the view. Both requests first need an account id and show an
 * unauthenticated error without one. Each request runs asynchronously, brackets its work with show
 * and hide loading, and delivers results on the single scheduler. Every subscription goes into one
 * composite, which is exposed through compositeDisposable so the subscriptions can be cleared
 * together.
 */
package app.injection.selfcare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2 as ProcessResult
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.Installation
import session.SchedulerProvider
import subscriptions3.SubscriptionsUseCase
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class SelfCareAmountDisagreePresenter @Inject constructor(
    val view: SelfCareAmountDisagreeView,
    val useCases: SelfCareUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : LifecycleEventObserver, SelfCareAmountDisagreeActions {
    /**
     * Shared by both requests; a request still running when this composite is cleared never
     * reaches the view.
     */
    val disposables = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun submitAmountDisagree(
        tripId: UUID,
        subscriptionId: UUID,
        sale: Sale,
        declaredAmount: Long?,
        recreditTime: Date?
    ) {
        // Without an account there is nothing to file the case under, so nothing is sent.
        if (accountManager.id == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // Apart from the ids and the two optional inputs, every classification field of the case
        // is a fixed constant.
        val sendSelfCareAction = SelfCareCreateCaseAmountDisagree(
            tripId = tripId,
            subscriptionId = subscriptionId,
            saleId = sale.id,
            arrivalStationNumber = declaredAmount,
            endDate = recreditTime,
            subject = SelfCareCreateCase.Subject.INCORRECT_TRIP_AMOUNT,
            status = SelfCareCreateCase.Status.SOLVED,
            resolution = SelfCareCreateCase.Resolution.TRIP_BILLING_NO_ANOMALIES,
            qualification = SelfCareCreateCase.Qualification.TRIP,
            subType = SelfCareCreateCase.SubType.FACTURATION
        )
        // doFinally hides loading after success, after error and on disposal, so the indicator
        // does not stay visible once the stream ends.
        useCases.sendSelfCareUseCase
            .executeAsync(SelfCareCaseCreation.Input(accountManager.id as UUID, sendSelfCareAction))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                Consumer { result: ProcessResult ->
                    view.showAmountDisagreeResult(!result.isInError)
                },
                Consumer {
                    // Any thrown error is shown as a plain failure, the same outcome as a result
                    // flagged isInError.
                    view.showAmountDisagreeResult(false)
                }
            )
            .addTo(disposables)
    }

    override fun loadPeriodItems(sale: Sale) {
        // Read into a local val so the null check smart-casts it for the Input below.
        val accountId = accountManager.id
        if (accountId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // Loads the account's period items. On success the offer matching the sale is picked, and
        // errors go straight to the view.
        SubscriptionsUseCase.Input(accountId = accountId)
            .let { useCases.loadSubscriptionsUseCase.executeAsync(it) }
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { output ->
                    showMatchingOffer(sale, output)
                },
                view::showError
            )
            .addTo(disposables)
    }

    /** Shows the offer of the period item whose subscription is the one of the sale's trip. */
    private fun showMatchingOffer(sale: Sale, periodItems: List<PeriodItem>) {
        // Only a sale whose additional content is a Trip can be matched; null or any other content
        // shows nothing.
        val trip = sale.additionalInfo?.content
        if (trip !is Trip) return

        // The first item whose subscription id equals the trip's wins. If none matches, no offer
        // is shown and no error is raised.
        val matchingItem = periodItems.firstOrNull { periodItem ->
            periodItem.subscription.id == trip.subscriptionId
        }
        matchingItem?.let { offerItem -> view.showOffer(offerItem.offer) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP triggers onStop; other lifecycle events are ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
