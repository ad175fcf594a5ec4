/*
 * Reads and changes an account's rewards: the last reward is fetched with a GET and replaced with
 * a PUT on the same path, a promo code is consumed by a POST without a body, and the contract's
 * reward configurations are listed.
 */
package app.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Reward
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.RewardPromoCode
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.UpdateReward
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

/**
 * Retrofit interface of the rewards (RewardsRepositoryImpl, which implements gateway.RewardGateway).
 */
interface RewardApi {

    /**
     * No body is sent; the contract and account in the path are the whole request, and the answer
     * comes back as one RewardPromoCode.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/rewards/promocode")
    fun consumePromoCode(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Single<RewardPromoCode>

    /**
     * Shares its path with getLastReward, so this PUT targets the same resource that call reads.
     */
    @PUT("/contracts/{contract}/accounts/{accountId}/rewards/last")
    fun updateReward(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body updateReward: UpdateReward
    ): Single<Reward>

    @GET("/contracts/{contract}/accounts/{accountId}/rewards/last")
    fun getLastReward(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<Reward>

    /**
     * Scoped by contract only, with no account in the path.
     */
    @GET("/contracts/{contract}/rewards/configurations")
    fun getConfigurations(@Path("contract") contract: String): Observable<List<Configuration>>
}
