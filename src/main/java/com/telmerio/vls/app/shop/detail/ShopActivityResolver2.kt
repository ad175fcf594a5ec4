/*
 * Dagger module that supplies ShopActivity by casting the Activity. Any other activity type throws
 * ClassCastException.
 */
package com.telmerio.vls.app.shop.detail

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object ShopActivityResolver2 {

    @Provides
    fun toShopActivity(activity: Activity): ShopActivity {
        return activity as ShopActivity
    }

}
