/*
 * Loads an account's last reward and the reward configurations and emits them as a pair, passing
 * the refresh flag to both gateway calls.
 */
package app.rewards.impl

import app.account.usecases.AccountRewardsUseCase
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import gateway.RewardGateway
import javax.inject.Inject

class RewardConfigurationsUseCase @Inject constructor(
    private val rewardsRepository: RewardGateway
) : AccountRewardsUseCase {
    /**
     * A failed last-reward lookup becomes Reward.EMPTY, so configurations still load, but a
     * configurations error reaches the caller.
     */
    override fun execute(input: AccountRewardsUseCase.Input) =
        rewardsRepository.getLastReward(input.accountId, input.refresh)
            .onErrorReturnItem(Reward.EMPTY)
            .flatMap { reward ->
                rewardsRepository.getConfigurations(input.refresh)
                    .map { reward to it }
            }
}
