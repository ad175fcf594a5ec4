/*
 * Fetches an account's transactions from the invoice gateway. The implementation only maps the
 * input onto the gateway call.
 */
package app.invoices

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface GetInvoiceRegulation : UseCase<GetInvoiceRegulation.Input, Observable<List<Transaction>>> {

  class GetInvoiceRegulationImpl @Inject constructor(
    private val invoicesRepository: InvoiceGateway
  ) : GetInvoiceRegulation {

    override fun execute(input: Input): Observable<List<Transaction>> {
      return invoicesRepository.getTransactions(
        uuid = input.accountId,
        includePending = input.showRegulationId
      )
    }

  }

  data class Input(
    val accountId: UUID,
    val showRegulationId: Boolean
  )

}
