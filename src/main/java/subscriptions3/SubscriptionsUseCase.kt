/*
 * Declares a use case that takes an account and filters and yields an Observable of subscription
 * period items. By default the input requests all three period types and leaves types and noStatus
 * null.
 */
package subscriptions3

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface SubscriptionsUseCase : UseCase<SubscriptionsUseCase.Input, Observable<List<PeriodItem>>> {

    data class Input(
        val accountId: UUID,
        val periods: List<SubscriptionPeriod.Type> = run {
            /**
             * The default order is future, current, past.
             */
            listOf(SubscriptionPeriod.Type.FUTURE, SubscriptionPeriod.Type.CURRENT, SubscriptionPeriod.Type.PAST)
        },
        val types: List<Subscription.Type>? = null,
        val noStatus: List<SubscriptionStatus.Status>? = null
    )
}
