/*
 * Groups the two use cases the presenter calls, so they are injected as one dependency.
 */
package app.injection.selfcare

import app.usecase2.SelfCareCaseCreation
import subscriptions3.SubscriptionsUseCase

interface SelfCareUseCases {
    val sendSelfCareUseCase: SelfCareCaseCreation
    val loadSubscriptionsUseCase: SubscriptionsUseCase
}
