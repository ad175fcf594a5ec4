package com.telmerio.vls.app.shop.detail;

public final class ShopDetailProvider implements dagger.internal.Factory {
  /**
   * Stateless; each call asks the given component anew, nothing is cached here.
   */
  public static ShopDetailPresenter provideShopDetail(ShopComponent myApp, SubscribePresenter prsntr) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(myApp.provideShopDetailPresenter(prsntr));
  }
}
