/*
 * Declares only the contract for getting report documents for one period of an account's
 * subscription, keyed by three UUIDs.
 */
package subscriptions

import app.report.ReportDocument
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface PeriodInvoiceUseCase : UseCase<PeriodInvoiceUseCase.PeriodInput, Observable<ReportDocument>> {

    data class PeriodInput(
        val accountIdentifier: UUID,
        val subscriptionId: UUID,
        val periodId: UUID
    )
}
