/*
 * Converts rewards between the stored entity and the domain model, copying contract, account,
 * balance and auto-spend in both directions.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import app.data.entity.RewardEntity

/**
 * Reward mapper.
 */
object RewardMapper {
    fun rewardFromEntity(entity: RewardEntity): Reward {
        return Reward(
            contract = entity.contract,
            accountId = entity.accountId,
            balance = entity.balance,
            autoSpend = entity.autoSpend
        )
    }

    fun rewardToEntity(model: Reward): RewardEntity {
        // rewardFromEntity drops the stored id, so it cannot be carried back. The id is always set
        // to 0 here.
        return RewardEntity(
            id = 0,
            contract = model.contract,
            accountId = model.accountId,
            balance = model.balance,
            autoSpend = model.autoSpend
        )
    }
}
