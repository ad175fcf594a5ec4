/*
 * Use case bundle for subscription change, adding nothing to SubscriptionUseCases.
 */
package app.subscriptionchange

import selfcare.subscription.SubscriptionUseCases

internal interface SubscriptionChangeUseCases : SubscriptionUseCases
