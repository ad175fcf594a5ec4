/*
 * Declares the account subscription endpoints: reading one subscription or many, their statuses
 * and periods, changing auto-renewal and posting a CreateVia request. Four methods call the same
 * subscriptions collection path and differ only in the query names and values they send: periods,
 * typeList, isLocked, excludedStatuses or noStatus. Every method sets the v6 subscription media
 * type, in Accept for reads and in Content-Type for the two writes. Retrofit drops a query
 * parameter whose value is null, and repeats it once for each non-null element of a list or
 * vararg.
 */
package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.CreateVia
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionAutoRenewal
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionStatus
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface SubscriptionApi {

    /**
     * Each period type becomes its own periods parameter, so two types A and B give
     * ?periods=A&periods=B, and passing none adds no periods parameter.
     */
    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}")
    fun getSubscription(@Path("contract") contractName: String,
                        @Path("accountId") uid: UUID,
                        @Path("id") subscriptionId: UUID,
                        @Query("periods") vararg periods: SubscriptionPeriod.Type
    ): Observable<Subscription>

    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
    fun getSubscriptions(
        @Path("contract") contractName: String,
        @Path("accountId") uid: UUID,
        @Query("periods") subscriptionPeriod: SubscriptionPeriod.Type,
        @Query("typeList") subscriptionType: @JvmSuppressWildcards List<Subscription.Type>,
        @Query("isLocked") isLocked: Boolean?
    ): Observable<List<Subscription>>

    /**
     * Sends one caller-built string under periods, the same key that the other collection calls
     * fill with a SubscriptionPeriod.Type. The string goes out exactly as given.
     */
    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
    fun getSubscriptionsByPeriodIds(
        @Path("contract") contractName: String,
        @Path("accountId") uid: UUID,
        @Query("periods") ids: String
    ): Observable<List<Subscription>>

    /**
     * Null types or statuses leave that parameter out. The subscriptions in any of the given
     * statuses are left out of the answer.
     */
    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
    fun getSubscriptionsExcludingStatuses(
        @Path("contract") contractName: String,
        @Path("accountId") uid: UUID,
        @Query("periods") subscriptionPeriod: SubscriptionPeriod.Type,
        @Query("typeList") subscriptionType: @JvmSuppressWildcards List<Subscription.Type>?,
        @Query("excludedStatuses") excludedStatuses: @JvmSuppressWildcards List<SubscriptionStatus.Status>?
    ): Observable<List<Subscription>>

    /**
     * The Kotlin defaults make the last three arguments optional; any argument left out is null
     * and so is absent from the URL. Status filters go under noStatus here, a different query name
     * from excludedStatuses in getSubscriptionsExcludingStatuses.
     */
    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
    fun getAll(
        @Path("contract") contractName: String,
        @Path("accountId") uid: UUID,
        @Query("periods") subscriptionPeriod: SubscriptionPeriod.Type,
        @Query("typeList") subscriptionTypeList: @JvmSuppressWildcards List<Subscription.Type>? = null,
        @Query("noStatus") noStatus: @JvmSuppressWildcards List<SubscriptionStatus.Status>? = null,
        @Query("isLocked") isLocked: Boolean? = null
    ): Observable<List<Subscription>>

    /**
     * Retrieves a list of statuses.
     */
    @Headers("Accept: application/vnd.subscription.v6+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}/statuses")
    fun getStatuses(@Path("contract") contractName: String,
                    @Path("accountId") uid: UUID,
                    @Path("id") subscriptionId: UUID): Single<List<SubscriptionStatus>>

    /**
     * Posts a CreateVia body for an existing subscription and emits a TransactionState through a
     * Single, not a Subscription.
     */
    @Headers("Content-Type: application/vnd.subscription.v6+json")
    @POST("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/via")
    fun createSubscriptionVia(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Body createVia: CreateVia
    ): Single<TransactionState>

    /**
     * PUTs the SubscriptionAutoRenewal body to the same subscription path that getSubscription
     * reads, and emits the Subscription from the response.
     */
    @Headers("Content-Type: application/vnd.subscription.v6+json")
    @PUT("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}")
    fun updateAutoRenewal(
        @Path("contract") contract: String,
        @Path("accountId") accountUid: UUID,
        @Path("id") subscriptionId: UUID,
        @Body subscriptionAutoRenewal: SubscriptionAutoRenewal
    ): Observable<Subscription>

    /**
     * Reads from the account's periods path rather than from under a subscription. periodIds is a
     * single string passed through unchanged, so the caller must already have put any set of IDs
     * into one string.
     */
    @GET("/contracts/{contract}/accounts/{accountId}/periods")
    @Headers("Accept: application/vnd.subscription.v6+json")
    fun getPeriods(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Query("periodIds") periodIds: String
    ): Observable<List<SubscriptionPeriod>>

}
