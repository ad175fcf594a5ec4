package com.telmerio.vls.app.shop.detail;

import android.app.Activity;

public final class ShopActivityResolver implements bn.c_2 {
  /**
   * Stateless; the activity is passed per call to the shared module instance.
   */
  public static ShopActivity resolveShopActivity(Activity activity) {
    return bn.b_2.d(ShopActivityModule.INSTANCE.provideShopActivity(activity));
  }
}
