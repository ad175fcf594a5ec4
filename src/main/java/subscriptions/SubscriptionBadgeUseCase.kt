/*
 * Declares the contract for turning an account's subscription period into its statuses and an
 * optional badge, with implementations also exposing a BadgeOutput as a property.
 */
package subscriptions

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface SubscriptionBadgeUseCase : UseCase<SubscriptionBadgeUseCase.BadgeInput, Observable<SubscriptionBadgeUseCase.BadgeOutput>> {

    val output: BadgeOutput

    /**
     * isBadgeEnabled defaults to true, so callers must pass false explicitly to turn it off.
     */
    data class BadgeInput(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val isBadgeEnabled: Boolean = true
    )

    /**
     * badge is nullable, so consumers must handle outputs that carry statuses but no badge.
     */
    data class BadgeOutput(
        val periodItem: PeriodItem,
        val status: List<SubscriptionStatus>,
        val badge: Badge?
    )
}
