package queries

import fo.m_2
import gateway.InvoiceGateway
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des documents de facturation.
 */
interface DocumentQuery : UseCase<DocumentQuery.Input, m_2<InputStream>> {

    /**
     * Paramètres.
     */
    data class Input(val accountId: UUID, val transactionId: UUID)

    /**
     * Implémentation.
     */
    class Impl @Inject constructor(
        private val repository: InvoiceGateway
    ) : DocumentQuery {

        /**
         * The proof stream is passed straight through; nothing here reads or closes it, so the
         * consumer must.
         */
        override fun execute(input: Input): m_2<InputStream> =
            repository.getTransactionProof(
                accountId = input.accountId,
                transactionId = input.transactionId
            )

    }

}
