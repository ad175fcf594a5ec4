package app.rewards

import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Single
import gateway.RewardGateway
import java.util.UUID
import javax.inject.Inject
import reward.UpdateReward
import usecase.UseCase

/**
 * RewardsUseCase
 *
 * Update rewards reached
 *
 */
interface RewardsUseCase : UseCase<RewardsUseCase.Input, Single<Reward>> {
    /**
     * Rewards usecase input data
     *
     * @param accountId account Id
     * @param updateReward an update of a rewards
     */
    data class Input(val accountId: UUID, val updateReward: UpdateReward)

    /**
     * Rewards usecase implementation
     *
     * @param rewardsRepository rewards repository
     */
    class RewardsUseCaseImpl @Inject constructor(
        private val rewardsRepository: RewardGateway
    ) : RewardsUseCase {
        override fun execute(input: Input): Single<Reward> {
            // Delegates straight to the gateway: the account id and update pass through unchanged,
            // and the gateway's result is returned as is.
            return rewardsRepository.updateReward(
                input.accountId,
                input.updateReward
            )
        }
    }
}
