/*
 * Declares one lookup of a ReportDocument by account, subscription and document id.
 */
package app.api

import io.reactivex.rxjava3.core.Observable
import app.report.ReportDocument
import java.util.UUID

interface ReportService {
    fun getReportDocument(accountId: UUID, subscriptionId: UUID, id: UUID, useCache: Boolean = true): Observable<ReportDocument>
}
