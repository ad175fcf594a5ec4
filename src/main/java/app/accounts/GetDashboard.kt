/*
 * Builds the dashboard data for one account from its alerts, the account itself and, when rewards
 * are enabled, its latest reward. Execute chooses between a two-source and a three-source
 * combineLatest, and the two nested combiner objects pack the latest values into Output.
 */
package app.accounts

import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Observable
import gateway.RewardGateway
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface GetDashboard : UseCase<GetDashboard.Input, Observable<GetDashboard.Output>> {

    data class Input(
        val email: String,
        val accountId: UUID,
        val isRewardsEnabled: Boolean
    )

    data class Output(
        val alerts: List<Alert>,
        val account: Account,
        val lastReward: Reward?
    )

    class Impl @Inject internal constructor(
        private val accountsRepository: AccountApi,
        private val rewardsRepository: RewardGateway
    ) : GetDashboard {
        override fun execute(input: Input): Observable<Output> {
            val accountId = input.accountId
            val alerts = accountsRepository.getAlerts(accountId)
            val account = accountsRepository.getAccount(accountId)

            // combineLatest emits only once every source has emitted, then again whenever any
            // source emits; an error from alerts or account ends the stream.
            return if (input.isRewardsEnabled) {
                // A failed reward lookup is replaced by Reward.EMPTY so the dashboard still
                // appears.
                Observable.combineLatest(
                    alerts,
                    account,
                    rewardsRepository.getLastReward(input.accountId).onErrorReturnItem(Reward.EMPTY),
                    CombineWithReward
                )
            } else {
                Observable.combineLatest(
                    alerts,
                    account,
                    CombineWithoutReward
                )
            }
        }

        /**
         * With rewards disabled, lastReward is always null, which separates this case from a
         * failed lookup that yields Reward.EMPTY.
         */
        object CombineWithoutReward : BiFunction<List<Alert>, Account, Output> {
            override fun apply(t1: List<Alert>, t2: Account): Output {
                return Output(
                    alerts = t1,
                    account = t2,
                    lastReward = null
                )
            }
        }

        /**
         * The reward is passed through as received, including Reward.EMPTY after an error.
         */
        object CombineWithReward : Function3<List<Alert>, Account, Reward, Output> {
            override fun apply(t1: List<Alert>, t2: Account, t3: Reward): Output {
                return Output(
                    alerts = t1,
                    account = t2,
                    lastReward = t3
                )
            }
        }
    }
}
