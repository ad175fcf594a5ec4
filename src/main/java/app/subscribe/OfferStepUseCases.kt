/*
 * Groups the two use cases the offer step presenter reads: the subscribe data and the offer
 * package.
 */
package app.subscribe

import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

interface OfferStepUseCases {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionOfferUseCase
}
