/*
 * Declares the contract that takes an account's subscription period with an auto-renewal flag and
 * emits that period alongside a list of subscription statuses.
 */
package subscriptions

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface SubscriptionPeriodUseCase : UseCase<SubscriptionPeriodUseCase.PeriodRenewalInput, Observable<SubscriptionPeriodUseCase.PeriodRenewalOutput>> {

    data class PeriodRenewalInput(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val isAutoRenewal: Boolean
    )

    /**
     * status is a list, so one period can carry several statuses or none.
     */
    data class PeriodRenewalOutput(
        val periodItem: PeriodItem,
        val status: List<SubscriptionStatus>
    )
}
