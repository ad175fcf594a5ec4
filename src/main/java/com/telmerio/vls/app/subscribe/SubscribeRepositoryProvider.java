/*
 * Derives a ShopListRequest from the ShopListStore via the SubscribeModule singleton, and throws
 * if the module returns null.
 */
package com.telmerio.vls.app.subscribe;

import dagger.internal.Factory;

import app.shops2.ShopListStore;
import app.shops.ShopListRequest;

public abstract class SubscribeRepositoryProvider implements Factory {
  public static ShopListRequest provideRepository(ShopListStore store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeModule.INSTANCE.provideOffersRepository(store));
  }
}
