/*
 * Declares reward operations keyed by a UUID: consuming a promo code, applying an UpdateReward2,
 * reading the latest reward, and reading configurations; refresh defaults to true throughout.
 */
package gateway

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import reward.RewardPromoCode as RewardPromoCode2
import reward.UpdateReward as UpdateReward2

/**
 * A [Gateway] for the fetching of the [Reward].
 */
interface RewardGateway {

    fun consumePromoCode(uuid: UUID, refresh: Boolean = true): Single<RewardPromoCode2>

    fun updateReward(
        uuid: UUID,
        update: UpdateReward2,
        refresh: Boolean = true
    ): Single<Reward>

    /**
     * includeSpent defaults to true, like refresh, so passing only uuid sets both.
     */
    fun getLastReward(
        uuid: UUID,
        refresh: Boolean = true,
        includeSpent: Boolean = true
    ): Observable<Reward>

    fun getConfigurations(
        refresh: Boolean = true
    ): Observable<List<Configuration>>
}
