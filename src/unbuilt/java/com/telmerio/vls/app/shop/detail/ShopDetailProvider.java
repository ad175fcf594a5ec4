/*
 * Obtains a ShopDetailPresenter from ShopComponent for a given SubscribePresenter, and throws if
 * the result is null.
 */
package com.telmerio.vls.app.shop.detail;

public abstract class ShopDetailProvider implements dagger.internal.Factory {
  public static ShopDetailPresenter provideShopDetail(ShopComponent component, SubscribePresenter presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideShopDetailPresenter(presenter));
  }
}
