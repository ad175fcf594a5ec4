/*
 * Contract that fills the dependencies of a ShopActivity.
 */
package com.telmerio.vls.app.shop.detail;

public interface ShopActivityInjector {
  void injectShopActivity(ShopActivity shopActivity);
}
