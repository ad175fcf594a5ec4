/*
 * Groups the four use cases the delivery presenter calls, each fetched through a getter.
 */
package delivery.step

import deliveries.DeliverySelection
import app.shops.ShopListRequest
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase

interface DeliveryUseCases {
    fun loadData(): SubscribeUseCase
    fun loadPackage(): SubscriptionOfferUseCase
    fun loadShops(): ShopListRequest
    fun loadDeliveries(): DeliverySelection
}
