/*
 * Fetches the report document of one subscription period by passing the account, subscription and
 * period ids straight to ReportService and returning its stream unchanged.
 */
package subscriptions2

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.report.ReportDocument
import app.api.ReportService
import subscriptions.PeriodInvoiceUseCase

class SubscriptionRepositoryImpl @Inject constructor(private val repository: ReportService) : PeriodInvoiceUseCase {
    override fun execute(input: PeriodInvoiceUseCase.PeriodInput): Observable<ReportDocument> {

        return repository.getReportDocument(input.accountIdentifier, input.subscriptionId, input.periodId)
    }
}
