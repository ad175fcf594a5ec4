package com.telmerio.vls.app.subscribe;

import bn.c_2;

import app.shops2.ShopListStore;
import app.shops.ShopListRequest;

public final class SubscribeRepositoryProvider implements c_2 {
  /**
   * Uses the SubscribeModule singleton to turn the ShopListStore into a ShopListRequest.
   */
  public static ShopListRequest provideRepository(ShopListStore store) {
    return bn.b_2.d(SubscribeModule.INSTANCE.provideOffersRepository(store));
  }
}
