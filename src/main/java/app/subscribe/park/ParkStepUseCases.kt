/*
 * Bundles the four sources the park step uses, which the presenter reaches through these getters.
 */
package app.subscribe.park

import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import offer.OfferOptionsQuery
import parks.ParkListSource

interface ParkStepUseCases {
    fun loadData(): SubscribeUseCase
    fun loadPackage(): SubscriptionOfferUseCase
    fun loadParksOptions(): OfferOptionsQuery
    fun loadParks(): ParkListSource
}
