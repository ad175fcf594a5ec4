/*
 * Dagger bindings for the shop detail screen: the presenter interface to its implementation, the
 * activity as the view, and the Shop taken from the launch intent.
 */
package com.telmerio.vls.app.shop.detail

import app.bundle.shopDetail
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import dagger.Module
import dagger.Provides

@Module
class ShopModule {

    @Provides
    fun providePresenter(impl: ShopPresenterImpl): ShopPresenter = impl

    @Provides
    fun provideView(activity: ShopActivity): ShopView = activity

    /**
     * The cast throws if the intent's shop extra is missing or is not a Shop.
     */
    @Provides
    fun provideShop(activity: ShopActivity): Shop = activity.intent.shopDetail as Shop
}
