/*
 * Declares billing reads keyed by a UUID: sales, transactions, a single transaction, a transaction
 * proof as an InputStream, and the balance, each as an Observable with refresh defaulting to true.
 */
package gateway

import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import balance.Balance2
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream
import java.util.Date
import java.util.UUID

interface InvoiceGateway {
    /**
     * refresh has a default but sits before required parameters, so callers that skip it must pass
     * the later ones by name; saleDateAfter and direction are nullable.
     */
    fun getSales(
        uuid: UUID,
        refresh: Boolean = true,
        infoType: TypeInformation,
        natures: List<Sale.Nature>,
        saleDateAfter: Date?,
        statuses: List<Status>,
        direction: Direction?
    ): Observable<List<Sale>>

    fun getTransactionProof(
        uuid: UUID,
        transactionId: UUID,
        refresh: Boolean = true
    ): Observable<InputStream>

    fun getTransactions(
        uuid: UUID,
        refresh: Boolean = true,
        includePending: Boolean = false
    ): Observable<List<Transaction>>

    fun getBalance(
        uuid: UUID,
        refresh: Boolean = true
    ): Observable<Balance2>

    fun getTransaction(
        uuid: UUID,
        transactionId: UUID,
        refresh: Boolean = true
    ): Observable<Transaction>
}
