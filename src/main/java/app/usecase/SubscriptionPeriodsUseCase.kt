/*
 * Declares a use case mapping an account and subscription id pair to an Observable of PeriodItem
 * values.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface SubscriptionPeriodsUseCase :
    UseCase<SubscriptionPeriodsUseCase.Input, Observable<PeriodItem>> {

    data class Input(val accountId: UUID, val subscriptionId: UUID)
}
