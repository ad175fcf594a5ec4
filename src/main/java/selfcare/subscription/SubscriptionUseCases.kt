/*
 * Use cases available to subscription detail presenters.
 */
package selfcare.subscription

import app.usecase2.SelfCareCaseCreation
import subscriptions.SubscriptionBadgeUseCase

interface SubscriptionUseCases {

  val loadSubscription: SelfCareCaseCreation

  val changePeriod: SubscriptionBadgeUseCase
}
