package com.telmerio.vls.app.shop.detail

import android.app.Activity

object ShopActivityResolver2 {

    /**
     * This cast is unchecked, so any other Activity throws ClassCastException.
     */
    fun toShopActivity(activity: Activity): ShopActivity {
        return activity as ShopActivity
    }

}
