package queries

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import fo.m_2
import gateway.InvoiceGateway
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des transactions.
 */
interface TransactionQuery : UseCase<TransactionQuery.Input, m_2<Transaction>> {

    /**
     * Paramètres.
     */
    data class Input(val accountId: UUID, val transactionId: UUID)

    /**
     * Implémentation.
     */
    class Impl @Inject constructor(
        private val repository: InvoiceGateway
    ) : TransactionQuery {

        /**
         * Same ids as DocumentQuery, but asks InvoiceGateway for the transaction record rather
         * than its proof document.
         */
        override fun execute(input: Input): m_2<Transaction> =
            repository.getTransaction(
                accountId = input.accountId,
                transactionId = input.transactionId
            )

    }

}
