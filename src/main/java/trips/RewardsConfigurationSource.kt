/*
 * Answers the rewards configuration query by calling RewardGateway.getConfigurations with false
 * and returning its Observable unchanged.
 */
package trips

import app.trip.query.RewardsConfigurationQuery
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import gateway.RewardGateway
import javax.inject.Inject

class RewardsConfigurationSource @Inject constructor(
        private val rewardsRepository: RewardGateway
) : RewardsConfigurationQuery {
    override fun build(): Observable<List<Configuration>> = rewardsRepository.getConfigurations(false)
}
