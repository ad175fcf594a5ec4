package com.telmerio.vls.app.shop.detail;

public final class ShopDetailProvider implements bn.c_2 {
  /**
   * Stateless; each call asks the given component anew, nothing is cached here.
   */
  public static ShopDetailPresenter provideShopDetail(ShopComponent myApp, SubscribePresenter prsntr) {
    return bn.b_2.d(myApp.provideShopDetailPresenter(prsntr));
  }
}
