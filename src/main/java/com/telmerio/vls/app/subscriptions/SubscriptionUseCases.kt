/*
 * Groups the use case the subscriptions presenter needs behind one injectable interface.
 */
package com.telmerio.vls.app.subscriptions

import subscriptions3.SubscriptionsUseCase

internal interface SubscriptionUseCases {

    val loadSubscriptions: SubscriptionsUseCase

}
