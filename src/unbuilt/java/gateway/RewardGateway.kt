package gateway

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import fo.m_2
import fo.s_2
import java.util.UUID
import reward.RewardPromoCode2
import reward.UpdateReward2

/**
 * A [Gateway] for the fetching of the [Reward].
 */
interface RewardGateway {

    fun consumePromoCode(uuid: UUID, refresh: Boolean = true): s_2<RewardPromoCode2>

    fun update(
        uuid: UUID,
        update: UpdateReward2,
        refresh: Boolean = true
    ): s_2<Reward>

    /**
     * includeSpent defaults to true, so spent rewards are included unless the caller passes false.
     */
    fun getLast(
        uuid: UUID,
        refresh: Boolean = true,
        includeSpent: Boolean = true
    ): m_2<Reward>

    /**
     * This is the only method here that takes no account uuid.
     */
    fun getConfigurations(
        refresh: Boolean = true
    ): m_2<List<Configuration>>
}
