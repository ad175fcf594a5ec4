/*
 * Defines the transaction lookup: the input pairs an account id with a transaction id, and Impl
 * asks the injected InvoiceGateway for that single transaction, returned as an Observable.
 */
package queries

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des transactions.
 */
interface TransactionQuery : UseCase<TransactionQuery.Input, Observable<Transaction>> {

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
         * The account id goes to the gateway as its uuid argument, alongside the transaction id.
         */
        override fun execute(input: Input): Observable<Transaction> =
            repository.getTransaction(
                uuid = input.accountId,
                transactionId = input.transactionId
            )

    }

}
