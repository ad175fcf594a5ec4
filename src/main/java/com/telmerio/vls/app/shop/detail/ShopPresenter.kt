/*
 * Presenter contract for the shop screen: disposable, and able to handle itinerary requests.
 */
package com.telmerio.vls.app.shop.detail

import session.Disposable

interface ShopPresenter : Disposable {

    fun onItineraryRequested()

}
