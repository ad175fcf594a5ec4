/*
 * Declares the Retrofit calls for one account's money records under
 * /contracts/{contract}/accounts/{accountId}. Each call returns an RxJava 3 Observable that sends
 * its request when subscribed. The account UUID fills its path segment in its string form.
 */
package remote

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Balance
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import java.util.UUID

/**
 * The sales, transactions and balance of the account (InvoicesRepository). A null query value is
 * left out; each element of a list is sent as its own parameter.
 */
interface InvoicesApi {

    /**
     * An empty natures or statuses list adds no parameter at all, and a list of x and y becomes
     * statuses=x&statuses=y.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/sales")
    fun getSales(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Query("typeInformation") typeInformation: String,
        @Query("natures") natures: List<String>,
        @Query("saleDateAfter") saleDateAfter: String?,
        @Query("statuses") statuses: List<String>,
        @Query("direction") direction: String?
    ): Observable<List<Sale>>

    /**
     * The proof is a file; the body is handed back unread.
     */
    @Streaming
    @GET("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}/proof")
    fun getTransactionProof(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("transactionId") transactionId: UUID
    ): Observable<ResponseBody>

    /**
     * includeDetails is a non-null Boolean, so it is always sent, as true or false.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/transactions")
    fun getTransactions(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Query("includeDetails") includeDetails: Boolean
    ): Observable<List<Transaction>>

    /**
     * Takes no filter, and the answer is a single Balance object rather than a list.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/balance")
    fun getBalance(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<Balance>

    /**
     * Reads one transaction by the same UUID that getTransactionProof takes for its file.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}")
    fun getTransaction(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("transactionId") transactionId: UUID
    ): Observable<Transaction>
}
