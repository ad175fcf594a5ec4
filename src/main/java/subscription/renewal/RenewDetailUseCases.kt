/*
 * Adds the period update use case to the shared subscription use cases.
 */
package subscription.renewal

import selfcare.subscription.SubscriptionUseCases
import subscriptions.SubscriptionPeriodUseCase

interface RenewDetailUseCases : SubscriptionUseCases {
    val updateAutoRenewalUseCase : SubscriptionPeriodUseCase
}
