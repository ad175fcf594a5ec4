/*
 * Defines the billing-document query: the input pairs an account id with a transaction id, and
 * Impl asks the injected InvoiceGateway for that transaction's proof as a byte stream.
 */
package queries

import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des documents de facturation.
 */
interface DocumentQuery : UseCase<DocumentQuery.Input, Observable<InputStream>> {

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
         * The account id is passed as the gateway's uuid argument.
         */
        override fun execute(input: Input): Observable<InputStream> =
            repository.getTransactionProof(
                uuid = input.accountId,
                transactionId = input.transactionId
            )

    }

}
