/*
 * Builds on the shared sales presenter for the subscription-proof screen. It narrows the listed
 * sales to subscription periods and reacts when the user picks one. The period's invoice is
 * fetched, the view shows loading while it runs, and the case is filed only once the document has
 * been shown. The request is added to the inherited disposables.
 */
package subscriptionproof

import app.sales.selfcare.SalesPresenterImpl
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException
import io.reactivex.rxjava3.kotlin.addTo
import session.Installation
import session.SchedulerProvider
import subscriptions.PeriodInvoiceUseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Lists the sales of subscription periods, each with its period attached; a picked sale opens the
 * invoice of its period, then files the subscription-proof case for it.
 */
class SubscriptionProofPresenterImpl @Inject constructor(
    override val view: SubscriptionProofView,
    override val useCases: SubscriptionProofUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: Installation
) : SalesPresenterImpl(view, useCases, schedulers, accountManager), SubscriptionProofPresenter {

    /**
     * Answers PERIOD to the base presenter's type query.
     */
    override fun getTypeInformation(): TypeInformation = TypeInformation.PERIOD

    /**
     * The invoice input pairs the installation id with the period's subscription id and period id.
     */
    override fun onSaleSelected(sale: Sale) {
        // The as? cast gives null both for missing content and for content of another type, so
        // both cases end in the same BadAdditionalInfos error.
        val period = sale.additionalInfo?.content as? SubscriptionPeriod
            ?: return view.showError(SalesException.BadAdditionalInfos())
        // doOnSubscribe shows loading before the request starts. doOnTerminate hides the progress
        // after either success or error.
        useCases.periodInvoice
            .execute(PeriodInvoiceUseCase.PeriodInput(accountManager.id as UUID, period.subscriptionId, period.id))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideProgress() }
            .subscribe(
                { document ->
                    view.showDocument(document)
                    // Runs only after the document reached the view; a failed invoice goes to
                    // showError and files no case.
                    createCase(sale)
                },
                view::showError
            ).addTo(disposables)
    }
}
