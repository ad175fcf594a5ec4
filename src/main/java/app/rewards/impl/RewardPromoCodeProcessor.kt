/*
 * Consumes an account's promo code and starts a short-term subscription process from it, passing
 * on each process update. toProcess turns the promo code into a process builder, which is handed
 * to processesRepository.subscribe.
 */
package app.rewards.impl

import app.account.usecases.AccountEmailUseCase
import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import gateway.RewardGateway
import reward.RewardPromoCode as RewardPromoCode2
import java.util.Date
import javax.inject.Inject

class RewardPromoCodeProcessor @Inject constructor(
    private val rewardsRepository: RewardGateway,
    private val processesRepository: ProcessService
) : AccountEmailUseCase {
    /**
     * If consuming the promo code fails, subscribe is never called.
     */
    override fun execute(input: AccountEmailUseCase.Input) =
        rewardsRepository.consumePromoCode(input.accountId)
            .map { toProcess(it) }
            .flatMapObservable { processesRepository.subscribe(input.accountId, it, Process.Type.SHORT_TERM_SUBSCRIPTION_V2) }
            .map {
                // An update flagged in error ends the stream with an Error carrying its code,
                // after the earlier updates have been emitted.
                if (it.isInError)
                    throw Error(it.errorCode)
                else
                    it
            }

    /**
     * The start date is the current time when toProcess runs.
     */
    fun toProcess(rewardPromoCode: RewardPromoCode2) = Process.ProcessBuilder()
        .withPromocode(rewardPromoCode.promoCode)
        .withOfferId(rewardPromoCode.offerId)
        .withBadgeId(rewardPromoCode.badgeId)
        .withBadgeType(rewardPromoCode.badgeType)
        .withStartDate(Date())
}
