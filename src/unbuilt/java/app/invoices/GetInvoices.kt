package app.invoices

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import fo.m_2
import gateway.InvoiceGateway
import io.b_2
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface GetInvoices : UseCase<GetInvoices.Input, m_2<List<Transaction>>> {

  class GetInvoicesImpl @Inject constructor(
    private val invoicesRepository: InvoiceGateway,
    private val offersRepository: OfferApi
  ) : GetInvoices {

    override fun execute(input: Input): m_2<List<Transaction>> {
      // refresh reaches only the offer lookup; transactions are fetched with just the account id.
      return m_2.K0(
        invoicesRepository.getTransactions(input.accountId),
        offersRepository.getAllOffers(input.refresh),
        OfferMatcher
      )
    }

    // Drops transactions still to invoice and attaches the matching offer to each remaining one.
    private object OfferMatcher : b_2<List<Transaction>, List<Offer>, List<Transaction>> {
      /**
       * The same transaction objects are mutated and returned. An offerId with no matching offer
       * leaves offer null, and with duplicate ids the first offer wins.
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
