/*
 * Groups the two use cases so the presenter takes a single dependency.
 */
package com.telmerio.vls.app.subscribe

import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

interface SubscribeUseCases {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionOfferUseCase
}
