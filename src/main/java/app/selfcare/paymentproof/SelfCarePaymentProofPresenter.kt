/*
 * Shows paid debit trip sales by setting the base presenter's filters. For a chosen sale, it
 * downloads the transaction proof and saves it as a PDF named after the transaction id. It then
 * opens a case for that sale. Loading and errors are shown through the same view.
 */
package app.selfcare.paymentproof

import io.reactivex.rxjava3.kotlin.addTo
import app.sales.selfcare.SalesPresenterImpl
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException
import queries.DocumentQuery
import session.Installation
import session.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

class SelfCarePaymentProofPresenter @Inject constructor(
    view: PaymentProofView,
    useCases: PaymentProofUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: Installation,
) : SalesPresenterImpl(view, useCases, schedulers, accountManager), PaymentProofPresenter {

    /**
     * Narrows the base view and use cases to the payment-proof types, so that saveFile and
     * transactionProof can be reached.
     */
    override val view: PaymentProofView = view
    override val useCases: PaymentProofUseCases = useCases

    /**
     * Built once, so getStatuses returns the same list on every call.
     */
    private val statuses = listOf(Status.PAID)
    override fun getTypeInformation(): TypeInformation = TypeInformation.TRIP
    override fun getDirection(): Direction = Direction.DEBIT

    override fun getStatuses(): List<Status> = statuses

    override fun requestPaymentProof(sale: Sale) {
        sale.transactionId?.let {
            // Results are observed on the single scheduler. Loading shows on subscribe and hides
            // on success or error. For example, transaction id 42 is saved as 42.pdf.
            DocumentQuery
                .Input(accountManager.id as UUID, it)
                .let(useCases.transactionProof::executeAsync)
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideProgress() }
                .subscribe(
                    { input ->
                        view.saveFile(input, "${it}.pdf")
                        // Runs only after saveFile has returned without throwing.
                        createCase(sale)
                    },
                    view::showError,
                ).addTo(disposables)
        } ?: run {
            // A sale without a transaction id sends no request and shows this error instead.
            view.showError(SalesException.NoTransactionId())
        }
    }
}
