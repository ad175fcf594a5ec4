/*
 * Gives the shop step the request that fetches the shop list.
 */
package shop.subscribe.step

import app.shops.ShopListRequest

interface ShopStepUseCases {
    fun getLoadShops(): ShopListRequest
}
