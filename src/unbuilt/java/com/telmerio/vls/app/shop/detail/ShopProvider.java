package com.telmerio.vls.app.shop.detail;

import com.telmerio.cyclocity.vls.domain.model.shops.Shop;

public final class ShopProvider implements bn.c_2 {
  /**
   * Nothing is cached here; each call asks the given component for the shop.
   */
  public static Shop provideShop(ShopComponent myApp, ShopActivity shopactivity) {
    return bn.b_2.d(myApp.provideShop(shopactivity));
  }
}
