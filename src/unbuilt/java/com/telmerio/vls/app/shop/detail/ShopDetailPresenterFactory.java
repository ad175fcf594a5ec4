package com.telmerio.vls.app.shop.detail;

public final class ShopDetailPresenterFactory implements bn.c_2 {
  /**
   * Returns a ShopPresenter, not a ShopDetailPresenter; nothing is cached between calls.
   */
  public static ShopPresenter provideShopPresenter(ShopComponent myApp, ShopActivity shopactivity) {
    return bn.b_2.d(myApp.provideShopPresenter(shopactivity));
  }
}
