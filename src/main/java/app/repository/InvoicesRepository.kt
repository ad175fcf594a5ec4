/*
 * Reads sales, transactions, a single transaction, the balance and a transaction proof for an
 * account from the invoices API. Every call sends the contract code taken from AppSettings,
 * converts the DTOs with InvoiceMapper and subscribes on the IO scheduler. All reads except the
 * proof download pass through cacheObservable with a key built from their arguments. The proof is
 * returned as the raw byte stream of the response body.
 */
package app.repository

import app.config.AppSettings
import app.mapper3.InvoiceMapper
import balance.Balance2
import cache.cacheObservable
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import remote.InvoicesApi
import session.SchedulerProvider

class InvoicesRepository @Inject constructor(
    private val behavior: AppSettings,
    private val api: InvoicesApi,
    private val schedulers: SchedulerProvider
):
        InvoiceGateway {
    /**
     * InvoiceMapper is a single shared object that handles every DTO-to-domain conversion in this
     * class.
     */
    private val invoicesMapper = InvoiceMapper

    /**
     * The enums travel as their names, the nullable date and direction become null arguments, and
     * each list is mapped in its given order.
     */
    override fun getSales(
        accountId: UUID,
        refresh: Boolean,
        infoType: TypeInformation,
        natures: List<Sale.Nature>,
        date: Date?,
        status: List<Status>,
        direction: Direction?
    ): Observable<List<Sale>> {
        // The account id, info type, natures, date, status and direction are all part of the key.
        val cacheKey = "InvoicesService/getSales/" + accountId + "/" + infoType.name + "/" +
            natures.joinToString(",") { it.name } + "/" + date?.time + "/" +
            status.joinToString(",") { it.name } + "/" + direction?.name

        // With date and direction both null, and with empty natures and statuses, the key ends in
        // "/<infoType>//null//null". Null values become the text "null" and empty lists become
        // empty segments.
        return api.getSales(
            behavior.contractCode,
            accountId,
            infoType.name,
            natures.map { nature -> nature.name },
            if (date == null) null else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(date),
            status.map { nature -> nature.name },
            direction?.name
        ).map { invoicesMapper.toDomainSales(it) }.subscribeOn(schedulers.ioScheduler).cacheObservable(cacheKey, refresh)
    }

    /**
     * Unlike the other reads, the result is not wrapped in cacheObservable. Each emission is the
     * response body's byte stream, which the caller reads and closes.
     */
    override fun getTransactionProof(accountId: UUID, transactionId: UUID, refresh: Boolean): Observable<InputStream> {
        return api.getTransactionProof(
            behavior.contractCode,
            accountId,
            transactionId
        ).map { it.byteStream() }
        .subscribeOn(schedulers.ioScheduler)
    }

    override fun getTransactions(accountId: UUID, refresh: Boolean, includeDetails: Boolean): Observable<List<Transaction>> {
        val cacheKey = "InvoicesService/get/" + accountId

        // The key is made of the account id alone.
        return api.getTransactions(
            behavior.contractCode,
            accountId,
            includeDetails
        ).map { invoicesMapper.toDomainTransactions(it) }
        .subscribeOn(schedulers.ioScheduler)
        .cacheObservable(cacheKey, refresh)
    }

    override fun getBalance(accountId: UUID, refresh: Boolean): Observable<Balance2> {
        val cacheKey = "InvoicesService/getBalance/" + accountId

        // The balance is cached per account, and the refresh flag is passed through to
        // cacheObservable.
        return api.getBalance(
            behavior.contractCode,
            accountId
        ).map { invoicesMapper.toDomainBalance(it) }
        .subscribeOn(schedulers.ioScheduler)
        .cacheObservable(cacheKey, refresh)
    }

    override fun getTransaction(accountId: UUID, transactionId: UUID, refresh: Boolean): Observable<Transaction> {
        val cacheKey = "InvoicesService/getTransaction/" + accountId + "/" + transactionId

        // The !! turns a null result from the mapper into a NullPointerException, which is
        // delivered as onError and bypasses the cache key.
        return api.getTransaction(
            behavior.contractCode,
            accountId,
            transactionId
        ).map { invoicesMapper.toDomainTransaction(it)!! }
                .subscribeOn(schedulers.ioScheduler)
                .cacheObservable(cacheKey, refresh)
    }
}
