/*
 * Returns the ShopActivity that ShopActivityResolver2.INSTANCE maps from an Activity, and throws
 * if that mapping yields null.
 */
package com.telmerio.vls.app.shop.detail;

import android.app.Activity;

public abstract class ShopActivityResolver implements dagger.internal.Factory {
  public static ShopActivity resolveShopActivity(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ShopActivityResolver2.INSTANCE.toShopActivity(activity));
  }
}
