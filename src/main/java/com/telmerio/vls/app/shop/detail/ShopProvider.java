/*
 * Supplies the Shop that the ShopModule builds from a ShopActivity, and throws if the module
 * returns null.
 */
package com.telmerio.vls.app.shop.detail;

import com.telmerio.cyclocity.vls.domain.model.shops.Shop;

public abstract class ShopProvider implements dagger.internal.Factory {
  public static Shop provideShop(ShopModule myApp, ShopActivity shopactivity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(myApp.provideShop(shopactivity));
  }
}
