package subscriptions

import documents.ReportDocument
import fo.m_2
import java.util.UUID
import usecase.UseCase

interface PeriodInvoiceUseCase : UseCase<PeriodInvoiceUseCase.PeriodInput, m_2<ReportDocument>> {

    /**
     * Data class, so two inputs holding the same three ids are equal.
     */
    data class PeriodInput(
        val accountIdentifier: UUID,
        val subscriptionId: UUID,
        val periodId: UUID
    )
}
