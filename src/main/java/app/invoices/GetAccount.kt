/*
 * Fetches an account's balance from the invoice gateway by its UUID; the single implementation
 * forwards the input with no other work.
 */
package app.invoices

import balance.Balance2
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface GetAccount : UseCase<GetAccount.Input, Observable<Balance2>> {

  class GetAccountImpl @Inject constructor(
    private val repository: InvoiceGateway
  ) : GetAccount {

    override fun execute(input: Input): Observable<Balance2> = repository.getBalance(
      uuid = input.accountId
    )
  }

  data class Input(val accountId: UUID)

}
