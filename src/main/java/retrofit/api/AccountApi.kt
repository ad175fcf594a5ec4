/*
 * Declares the Retrofit calls on one account resource, /contracts/{contract}/accounts/{accountId},
 * and on its sub-resources. They read, patch, replace and delete the account, and read its alerts,
 * payment infos, eligible offers and CGAU. The calls that return an Account ask for version 4 of
 * its representation through the Accept header. getAccountUUID alone needs no account id, since it
 * finds the id from the identifier.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountCgausValidated
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountEligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.CompleteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PatchAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * The account of the user. Its callers (AccountRepository, AccountsRepository) chain RxJava 3
 * operators on the results, so these calls return RxJava 3 types.
 */
interface AccountApi {

    /**
     * The same v4 Accept header sits on patchAccount and completeAccount, so all three calls that
     * yield an Account ask for one representation.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}")
    fun getAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<Account>

    /**
     * Completable carries no body: it completes on a successful response and signals an error
     * otherwise.
     */
    @DELETE("/contracts/{contract}/accounts/{accountId}")
    fun deleteAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Completable

    /**
     * Sends the PatchAccount body as a PATCH and yields the account as the server returns it
     * afterwards.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}")
    fun patchAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body patchAccount: PatchAccount
    ): Observable<Account>

    /**
     * Sends the missing account data in full, unlike patchAccount.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @PUT("/contracts/{contract}/accounts/{accountId}")
    fun completeAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body completeAccount: CompleteAccount
    ): Observable<Account>

    /**
     * Reads the account's alerts as one list per response.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/alerts")
    fun getAlerts(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Alert>>

    /**
     * Reads the payment infos as a single PaymentInfos object.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/paymentinfos")
    fun getPaymentInfos(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<PaymentInfos>

    /**
     * The offers of an offer group that the account may subscribe to.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/offerGroups/{offerGroupId}/eligibleoffers")
    fun getAccountContracts(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("offerGroupId") offerGroupId: Long
    ): Observable<List<AccountEligibleOffer>>

    /**
     * Reads the account's CGAU state as one AccountCgausValidated object.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/cgaus")
    fun getCGAU(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<AccountCgausValidated>

    /**
     * Looks the account up by its identifier (the e-mail address) and yields its UUID.
     */
    @GET("/contracts/{contract}/accounts")
    fun getAccountUUID(
        @Path("contract") contract: String,
        @Query("identifier") identifier: String
    ): Observable<UUID>
}
