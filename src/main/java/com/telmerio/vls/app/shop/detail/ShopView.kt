/*
 * View contract for the shop screen: render one shop's details, and show the itinerary to that
 * shop.
 */
package com.telmerio.vls.app.shop.detail

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import session.ViewProvider

interface ShopView : ViewProvider<ShopPresenter> {

    fun showShop(item: Shop)

    fun showItinerary(item: Shop)

}
