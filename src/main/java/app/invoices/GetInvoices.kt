/*
 * Loads an account's transactions and all offers together, and returns the transactions minus
 * those still to invoice. Each returned transaction has its matching offer attached. The two
 * sources are joined with zip, and OfferMatcher does the filtering and matching on each pair.
 */
package app.invoices

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import io.reactivex.rxjava3.functions.BiFunction
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface GetInvoices : UseCase<GetInvoices.Input, Observable<List<Transaction>>> {

  class GetInvoicesImpl @Inject constructor(
    private val invoicesRepository: InvoiceGateway,
    private val offersRepository: OfferApi
  ) : GetInvoices {

    override fun execute(input: Input): Observable<List<Transaction>> {
      // zip pairs the nth emission of each source, so nothing is emitted until both have emitted,
      // and an empty source yields no result.
      return Observable.zip(
        invoicesRepository.getTransactions(input.accountId),
        offersRepository.getAllOffers(input.refresh),
        OfferMatcher
      )
    }

    // Drops transactions still to invoice and attaches the matching offer to each remaining one.
    private object OfferMatcher : BiFunction<List<Transaction>, List<Offer>, List<Transaction>> {
      /**
       * Sets offer on the transaction objects in place. An unmatched offerId leaves offer null,
       * and with duplicate ids the first offer wins.
       */
      override fun apply(payments: List<Transaction>, offers: List<Offer>): List<Transaction> {
        return payments
          .filter { it.status != Status.TO_INVOICE }
          .onEach { transaction ->
            transaction.offer = offers
              .firstOrNull { offer -> offer.id == transaction.offerId }
          }
      }
    }

  }

  data class Input(
    val accountId: UUID,
    val refresh: Boolean
  )

}
